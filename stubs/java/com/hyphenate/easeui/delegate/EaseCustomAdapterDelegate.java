/* Stand-in for EaseIMKit's custom delegate (com.hyphenate.easeui.delegate.EaseCustomAdapterDelegate): custom messages. */
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseCustomAdapterDelegate extends EaseTextAdapterDelegate {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.CUSTOM;
    }
}
