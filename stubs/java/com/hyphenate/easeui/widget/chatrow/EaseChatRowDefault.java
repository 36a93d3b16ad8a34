/* Stand-in for EaseIMKit's own message rows (text, image, file, …; the kit's rows are layouts in its
 * resources, which this stand-in does not have): one row built in code. It shows the text of a text message,
 * the picture of an image message and a one-line digest of anything else, with avatar, nickname and time. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseImageView;

public class EaseChatRowDefault extends EaseChatRow {
    private TextView textView;
    private ImageView imageView;

    public EaseChatRowDefault(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        int pad = dp(8);
        timeStampView = new TextView(context);
        timeStampView.setGravity(Gravity.CENTER);
        addView(timeStampView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout line = new LinearLayout(context);
        line.setGravity(isSender ? Gravity.END : Gravity.START);
        line.setPadding(pad, pad / 2, pad, pad / 2);
        userAvatarView = new EaseImageView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(isSender ? Gravity.END : Gravity.START);
        column.setPadding(pad, 0, pad, 0);
        usernickView = new TextView(context);
        column.addView(usernickView);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setBackgroundColor(isSender ? 0xFFC9F1F4 : Color.WHITE);
        textView = new TextView(context);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(dp(150));
        imageView.setMaxHeight(dp(150));
        bubble.addView(textView);
        bubble.addView(imageView);
        bubbleLayout = bubble;
        column.addView(bubble);
        if (isSender) line.addView(column);
        line.addView(userAvatarView, dp(40), dp(40));
        if (!isSender) line.addView(column);
        addView(line, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        boolean image = message.getType() == EMMessage.Type.IMAGE;
        imageView.setVisibility(image ? VISIBLE : GONE);
        textView.setVisibility(image ? GONE : VISIBLE);
        if (image) {
            // Through Glide, as the kit's image row does; a bare path (no scheme) is a file.
            Uri uri = ((EMImageMessageBody) message.getBody()).getLocalUri();
            Glide.with(context).load(uri.getScheme() == null ? uri.toString() : uri).into(imageView);
        } else {
            textView.setText(EaseCommonUtils.getMessageDigest(message));
            textView.setTextColor(style.itemTextColor);
            if (style.itemTextSize > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.itemTextSize);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
