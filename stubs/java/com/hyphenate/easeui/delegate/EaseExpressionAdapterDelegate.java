/* Stand-in for EaseIMKit's big-expression delegate (com.hyphenate.easeui.delegate.EaseExpressionAdapterDelegate):
 * text messages marked with the kit's "em_is_big_expression" attribute. */
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseExpressionAdapterDelegate extends EaseTextAdapterDelegate {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT && "true".equals(item.getStringAttribute("em_is_big_expression", ""));
    }
}
