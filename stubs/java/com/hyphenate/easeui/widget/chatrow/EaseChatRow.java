/* Stand-in for EaseIMKit's message row (com.hyphenate.easeui.widget.chatrow.EaseChatRow). A subclass puts its
 * views in the row (onInflateView, e.g. by inflating a layout into it) the first time the row is bound, then
 * finds them (onFindViewById) and fills them on every bind (onSetUpView). The row fills the standard views a
 * row layout has, found by their app ids: timestamp, iv_userhead (avatar), tv_userid (nickname), bubble,
 * msg_status (shown when sending failed); progress_bar, tv_ack and tv_delivered are hidden, as sending is
 * immediate and no receipts are kept. A bubble click goes to the list's listener, then, unless consumed, to
 * the row's view holder. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.model.EaseChatItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.Date;

public abstract class EaseChatRow extends LinearLayout {
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final boolean isSender;
    protected final boolean showSenderType;
    protected EMMessage message;
    EaseChatItemStyle style;
    TextView timeStampView;
    ImageView userAvatarView;
    TextView usernickView;
    View bubbleLayout;
    private View statusView;
    private boolean inflated;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.isSender = isSender;
        this.showSenderType = isSender;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /** Binds a message; previous is the one above it (null for the first), which decides the time line. */
    public void setUpView(final EMMessage message, EMMessage previous, EaseChatItemStyle style,
                          final MessageListItemClickListener listener, final EaseChatRowViewHolder holder) {
        this.message = message;
        this.style = style;
        if (!inflated) {
            inflated = true;
            onInflateView();
            if (timeStampView == null) timeStampView = (TextView) find("timestamp");
            if (userAvatarView == null) userAvatarView = (ImageView) find("iv_userhead");
            if (usernickView == null) usernickView = (TextView) find("tv_userid");
            if (bubbleLayout == null) bubbleLayout = find("bubble");
            statusView = find("msg_status");
            for (String name : new String[]{"progress_bar", "tv_ack", "tv_delivered"}) {
                View v = find(name);
                if (v != null) v.setVisibility(GONE);
            }
            onFindViewById();
        }
        if (timeStampView != null) {
            boolean show = previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_GAP;
            timeStampView.setVisibility(show ? VISIBLE : GONE);
            timeStampView.setText(EaseDateUtils.getTimestampString(context, new Date(message.getMsgTime())));
            timeStampView.setTextColor(style.timeTextColor);
            if (style.timeTextSize > 0) timeStampView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.timeTextSize);
        }
        final String from = message.getFrom();
        EaseUser user = EaseIM.getInstance().getUserProvider() == null ? null : EaseIM.getInstance().getUserProvider().getUser(from);
        if (usernickView != null) {
            usernickView.setVisibility(style.showNickname && !isSender ? VISIBLE : GONE);
            usernickView.setText(user != null ? user.getNickname() : from);
        }
        if (userAvatarView != null) {
            if (userAvatarView instanceof EaseImageView) ((EaseImageView) userAvatarView).setShapeType(style.avatarShapeType);
            String avatar = user != null ? user.getAvatar() : null;
            if (avatar == null || avatar.isEmpty()) userAvatarView.setImageDrawable(style.avatarDefaultSrc);
            else Glide.with(context).load(avatar).placeholder(style.avatarDefaultSrc).into(userAvatarView);
            userAvatarView.setOnClickListener(v -> listener.onUserAvatarClick(from, message));
            userAvatarView.setOnLongClickListener(v -> {
                listener.onUserAvatarLongClick(from, message);
                return true;
            });
        }
        if (statusView != null) statusView.setVisibility(message.getStatus() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        View bubble = bubbleLayout != null ? bubbleLayout : this;
        bubble.setOnClickListener(v -> {
            if (!listener.onBubbleClick(message)) holder.onBubbleClick(message);
        });
        bubble.setOnLongClickListener(v -> listener.onBubbleLongClick(v, message));
        onSetUpView();
    }

    private View find(String name) {
        int id = EaseCommonUtils.getAppId(context, name);
        return id == 0 ? null : findViewById(id);
    }
}
