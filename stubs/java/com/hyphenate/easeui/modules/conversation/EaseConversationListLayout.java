/* Stand-in for the modified EaseIMKit's conversation list (com.hyphenate.easeui.modules.conversation.
 * EaseConversationListLayout): the logged-in account's conversations in a RecyclerView built in code, pinned
 * first, then the latest first, below any header adapters. init() runs initViews and initListener (the
 * modified kit lets subclasses override both); loadDefaultData hands all conversations to
 * loadConversationListSuccess, then the group ones to loadGroupConversationListSuccess (a hook of the
 * modified kit). A long press shows the pin / unpin and delete menu, whose items carry the app's ids
 * action_con_make_top, action_con_cancel_top and action_con_delete; the menu listener acts on them. */
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.menu.OnPopupMenuItemClickListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final ConcatAdapter concatAdapter = new ConcatAdapter();
    private final EaseConversationListAdapter listAdapter = new EaseConversationListAdapter();
    private int headerCount;
    private OnItemClickListener itemClickListener;
    private OnPopupMenuItemClickListener popupMenuItemClickListener;

    public EaseConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void init() {
        initViews();
        initListener();
    }

    protected void initViews() {
        concatAdapter.addAdapter(listAdapter);
        recyclerView.setAdapter(concatAdapter);
    }

    protected void initListener() {
        listAdapter.itemClickListener = (view, position) -> {
            if (itemClickListener != null) itemClickListener.onItemClick(view, position);
        };
        listAdapter.itemLongClickListener = this::showMenu;
    }

    /** Rows shown above the conversations, in the order added. */
    public void addHeaderAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        concatAdapter.addAdapter(headerCount++, adapter);
    }

    public void loadDefaultData() {
        List<EaseConversationInfo> all = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            boolean top = !c.getExtField().isEmpty();
            EMMessage last = c.getLastMessage();
            long time = top ? Long.parseLong(c.getExtField()) : last != null ? last.getMsgTime() : 0;
            all.add(new EaseConversationInfo(c, c.isGroup(), top, time));
        }
        all.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getTimestamp(), a.getTimestamp()));
        List<EaseConversationInfo> groups = new ArrayList<>();
        for (EaseConversationInfo info : all) if (info.isGroup()) groups.add(info);
        loadConversationListSuccess(all);
        loadGroupConversationListSuccess(groups);
    }

    public void loadConversationListSuccess(List<EaseConversationInfo> data) {
        listAdapter.setData(data);
    }

    /** The group conversations of the last load, for subclasses. */
    public void loadGroupConversationListSuccess(List<EaseConversationInfo> data) {
    }

    public EaseConversationListAdapter getListAdapter() {
        return listAdapter;
    }

    public EaseConversationInfo getItem(int position) {
        return listAdapter.getItem(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPopupMenuItemClickListener(OnPopupMenuItemClickListener listener) {
        popupMenuItemClickListener = listener;
    }

    /** Pins it: pinned conversations come first, the latest pinned first. */
    public void makeConversationTop(int position, EaseConversationInfo info) {
        ((EMConversation) info.getInfo()).setExtField(String.valueOf(System.currentTimeMillis()));
        loadDefaultData();
    }

    public void cancelConversationTop(int position, EaseConversationInfo info) {
        ((EMConversation) info.getInfo()).setExtField("");
        loadDefaultData();
    }

    /** Deletes the conversation with its messages. */
    public void deleteConversation(int position, EaseConversationInfo info) {
        EMClient.getInstance().chatManager().deleteConversation(((EMConversation) info.getInfo()).conversationId(), true);
        loadDefaultData();
    }

    private void showMenu(View view, final int position) {
        Context context = getContext();
        PopupMenu menu = new PopupMenu(context, view);
        boolean top = getItem(position).isTop();
        menu.getMenu().add(0, EaseCommonUtils.getAppId(context, top ? "action_con_cancel_top" : "action_con_make_top"), 0, top ? "取消置顶" : "置顶");
        menu.getMenu().add(0, EaseCommonUtils.getAppId(context, "action_con_delete"), 1, "删除会话");
        menu.setOnMenuItemClickListener(item -> popupMenuItemClickListener != null && popupMenuItemClickListener.onMenuItemClick(item, position));
        menu.show();
    }
}
