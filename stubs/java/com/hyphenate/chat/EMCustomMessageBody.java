/* Stand-in for the Easemob chat SDK's custom body (com.hyphenate.chat.EMCustomMessageBody): an event name
 * and string params. A receiver's copy gets its own params, so each side changes only its own. */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private final String event;
    private Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    EMMessageBody copy() {
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        body.params = new HashMap<>(params);
        return body;
    }
}
