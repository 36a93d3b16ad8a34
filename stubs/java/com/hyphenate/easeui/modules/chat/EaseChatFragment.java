/* Stand-in for EaseIMKit's chat screen (com.hyphenate.easeui.modules.chat.EaseChatFragment): an EaseChatLayout
 * built in code for the conversation in the arguments "conversationId" and "chatType" (1 one-to-one, 2 group).
 * Once its view exists it runs initView, initListener, then opens and loads the conversation. The listener
 * set with setOnChatLayoutListener hears the layout's events; the extend menu's items then run
 * selectPicFromCamera (camera, its picture is sent), selectPicFromLocal (gallery pick) or startMapLocation.
 * The published kit's startMapLocation opens its own map screen, which is not part of this stand-in. */
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EaseChatFragment extends Fragment {
    private static final int REQUEST_CODE_MAP = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_LOCAL = 3;

    public EaseChatLayout chatLayout;
    public String conversationId;
    private int chatType;
    private OnChatLayoutListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        chatLayout.init(conversationId, chatType);
        chatLayout.getChatMessageListLayout().loadDefaultData();
    }

    protected void initView() {
        Bundle args = requireArguments();
        conversationId = args.getString("conversationId");
        chatType = args.getInt("chatType", 1);
    }

    protected void initListener() {
        chatLayout.owner = this;
        chatLayout.setOnChatLayoutListener(new OnChatLayoutListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return listener != null && listener.onBubbleClick(message);
            }

            @Override
            public boolean onBubbleLongClick(View v, EMMessage message) {
                return listener != null && listener.onBubbleLongClick(v, message);
            }

            @Override
            public void onUserAvatarClick(String username, EMMessage message) {
                if (listener != null) listener.onUserAvatarClick(username, message);
            }

            @Override
            public void onUserAvatarLongClick(String username, EMMessage message) {
                if (listener != null) listener.onUserAvatarLongClick(username, message);
            }

            @Override
            public void onChatExtendMenuItemClick(View view, int itemId) {
                if (listener != null) listener.onChatExtendMenuItemClick(view, itemId);
                if (itemId == EaseChatExtendMenu.ITEM_TAKE_PICTURE) selectPicFromCamera();
                else if (itemId == EaseChatExtendMenu.ITEM_PICTURE) selectPicFromLocal();
                else if (itemId == EaseChatExtendMenu.ITEM_LOCATION) startMapLocation(REQUEST_CODE_MAP);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void onChatError(int code, String errorMsg) {
                if (listener != null) listener.onChatError(code, errorMsg);
            }
        });
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    protected void selectPicFromCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
    }

    protected void startMapLocation(int requestCode) {
    }

    /** Called with every message this chat sends, before it goes out. */
    protected void addMsgAttrsBeforeSend(EMMessage message) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
            chatLayout.sendImageMessage(data.getData());
        } else if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null) {
            // Without an output file the camera returns its picture in the "data" extra.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // That extra holds only a small thumbnail, and that thumbnail is what gets written
            // here and sent; the kit instead hands the camera an output file and sends the
            // full-size photo.
            File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
            chatLayout.sendImageMessage(Uri.fromFile(file));
        }
    }
}
