/* Stand-in for EaseIMKit's conversation adapter (com.hyphenate.easeui.modules.conversation.adapter in the kit):
 * one row per conversation, built in code (avatar, name, last message, time, unread count; pinned rows
 * shaded), or the empty layout when there is none. */
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EaseConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EaseConversationInfo> data = new ArrayList<>();
    private int emptyLayoutId;
    OnItemClickListener itemClickListener;
    OnItemClickListener itemLongClickListener;

    /** The layout shown while the list is empty. */
    public void setEmptyView(int layoutId) {
        emptyLayoutId = layoutId;
        notifyDataSetChanged();
    }

    public EaseConversationInfo getItem(int position) {
        return data.get(position);
    }

    void setData(List<EaseConversationInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() && emptyLayoutId != 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false)) {
            };
        }
        final Row row = new Row(parent.getContext());
        row.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, row.getBindingAdapterPosition());
        });
        row.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) itemLongClickListener.onItemClick(v, row.getBindingAdapterPosition());
            return true;
        });
        return row;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Row) ((Row) holder).bind(data.get(position));
    }

    private static class Row extends RecyclerView.ViewHolder {
        final EaseImageView avatar;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        Row(Context context) {
            super(new LinearLayout(context));
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = (LinearLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            avatar = new EaseImageView(context);
            avatar.setShapeType(1);
            avatar.setBackgroundColor(Color.LTGRAY);
            root.addView(avatar, pad * 4, pad * 4);
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(pad, 0, pad, 0);
            name = new TextView(context);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            message = new TextView(context);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(name);
            middle.addView(message);
            root.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            time = new TextView(context);
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setGravity(Gravity.CENTER);
            right.addView(time);
            right.addView(unread);
            root.addView(right);
        }

        void bind(EaseConversationInfo info) {
            Context context = itemView.getContext();
            EMConversation conversation = (EMConversation) info.getInfo();
            String id = conversation.conversationId();
            String avatarUrl = null;
            if (info.isGroup()) {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
                name.setText(group != null ? group.getGroupName() : id);
            } else {
                EaseUser user = EaseIM.getInstance().getUserProvider() == null ? null : EaseIM.getInstance().getUserProvider().getUser(id);
                name.setText(user != null ? user.getNickname() : id);
                avatarUrl = user != null ? user.getAvatar() : null;
            }
            if (avatarUrl == null || avatarUrl.isEmpty()) avatar.setImageDrawable(null);
            else Glide.with(context).load(avatarUrl).into(avatar);
            EMMessage last = conversation.getLastMessage();
            message.setText(last != null ? EaseCommonUtils.getMessageDigest(last) : "");
            time.setText(last != null ? EaseDateUtils.getTimestampString(context, new Date(last.getMsgTime())) : "");
            int count = conversation.getUnreadMsgCount();
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            itemView.setBackgroundColor(info.isTop() ? 0xFFF2F2F2 : Color.WHITE);
        }
    }
}
