/* Stand-in for EaseIMKit's voice delegate (com.hyphenate.easeui.delegate.EaseVoiceAdapterDelegate): voice messages. */
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseVoiceAdapterDelegate extends EaseTextAdapterDelegate {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.VOICE;
    }
}
