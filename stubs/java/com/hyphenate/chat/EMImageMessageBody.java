/* Stand-in for the Easemob chat SDK's image body (com.hyphenate.chat.EMImageMessageBody). Nothing is
 * uploaded: sender and receiver live in this process and both read the local image. */
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMMessageBody {
    private final Uri localUri;

    public EMImageMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }
}
