/* Stand-in for the Easemob chat SDK's options (com.hyphenate.chat.EMOptions). In the in-memory stand-in
 * attachments stay local files of this process and no receipts exist, so only the setters are kept. */
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    /** No contact invitations travel through the stand-in; the flag is only kept. */
    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    /** Attachments are not uploaded anywhere: the receiver reads the sender's local file. */
    public void setAutoTransferMessageAttachments(boolean value) {
    }

    /** Thumbnails are the local images themselves. */
    public void setAutoDownloadThumbnail(boolean value) {
    }

    /** No read receipts are kept. */
    public void setRequireAck(boolean value) {
    }

    /** No delivery receipts are kept. */
    public void setRequireDeliveryAck(boolean value) {
    }
}
