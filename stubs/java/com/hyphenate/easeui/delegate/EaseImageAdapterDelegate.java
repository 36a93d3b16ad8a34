/* Stand-in for EaseIMKit's image delegate (com.hyphenate.easeui.delegate.EaseImageAdapterDelegate): image messages. */
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseImageAdapterDelegate extends EaseTextAdapterDelegate {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.IMAGE;
    }
}
