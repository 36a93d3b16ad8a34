/* Stand-in for EaseIMKit's video delegate (com.hyphenate.easeui.delegate.EaseVideoAdapterDelegate): video messages. */
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseVideoAdapterDelegate extends EaseTextAdapterDelegate {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.VIDEO;
    }
}
