/* Stand-in for EaseIMKit's file delegate (com.hyphenate.easeui.delegate.EaseFileAdapterDelegate): file messages. */
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseFileAdapterDelegate extends EaseTextAdapterDelegate {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.FILE;
    }
}
