/*
 * Stand-in for ImagePicker (com.ypx.imagepicker), which no registry here serves: pick() opens the
 * system document picker for the chosen types (through a headless fragment of the activity) and
 * hands back at most maxCount items; one item when the select mode is 0. The options of the grid
 * picker (columns, camera cell, preview, original, video length, last and shielded lists) have no
 * counterpart there and are accepted without effect.
 */
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final Set<MimeType> mimeTypes = EnumSet.noneOf(MimeType.class);
    private int maxCount = 9;
    private int selectMode = 1;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.addAll(types);
        return this;
    }

    public MultiPickerBuilder mimeTypes(MimeType... types) {
        return mimeTypes(EnumSet.copyOf(Arrays.asList(types)));
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        Arrays.asList(types).forEach(mimeTypes::remove);
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<String> list) {
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<String> list) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener2 listener) {
        String[] types = mimeTypes.stream().map(type -> type.mimeTypeName).toArray(String[]::new);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectMode != 0 && maxCount > 1);
        PickFragment fragment = new PickFragment();
        fragment.builder = this;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "ImagePicker").commitNow();
        fragment.startActivityForResult(intent, 1);
    }

    public static class PickFragment extends Fragment {
        MultiPickerBuilder builder;
        OnImagePickCompleteListener2 listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null) return;
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = builder.selectMode == 0 ? 1 : builder.maxCount;
            if (uris.size() > max) {
                // The library's own grid shows this tip when the user tries to select past the
                // limit. The system picker here has no such limit, so the tip comes only after
                // picking, and the items beyond max are cut off (max is 1 in select mode 0).
                builder.presenter.overMaxCountTip(requireContext(), max);
                uris = uris.subList(0, max);
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            for (Uri uri : uris) items.add(new ImageItem(uri.toString(), requireContext().getContentResolver().getType(uri)));
            listener.onImagePickComplete(items);
        }
    }
}
