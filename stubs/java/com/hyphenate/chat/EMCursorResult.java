/* Stand-in for the Easemob chat SDK's paged result (com.hyphenate.chat.EMCursorResult). */
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {
    private final List<T> data;

    EMCursorResult(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }
}
