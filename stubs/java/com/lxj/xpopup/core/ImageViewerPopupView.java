/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a full-window pager of the
 * images, loaded by the XPopupImageLoader. A tap closes it, a long press goes to the long-press
 * listener, a page change asks OnSrcViewUpdateListener for that page's source view, whose picture
 * stands in while the page loads; the save button saves the current image to the album.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private ImageView srcView;
    private int position;
    private final List<Object> urls;
    private final int bgColor;
    private boolean showSaveButton;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private OnImageViewerLongPressListener longPressListener;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls, int bgColor,
                                boolean showSaveButton, OnSrcViewUpdateListener srcViewUpdateListener,
                                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.bgColor = bgColor;
        this.showSaveButton = showSaveButton;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        showSaveButton = show;
        return this;
    }

    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener listener) {
        longPressListener = listener;
        return this;
    }

    public void updateSrcView(ImageView view) {
        srcView = view;
    }

    @Override
    protected FrameLayout.LayoutParams getPopupContainerParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createImplView() {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(bgColor);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup parent, int page) {
                // A plain ImageView with no pinch zoom, no drag-to-close and no transition from
                // the source view's bounds, all of which XPopup's viewer has.
                ImageView image = new ImageView(parent.getContext());
                if (page == position && srcView != null) image.setImageDrawable(srcView.getDrawable());
                imageLoader.loadImage(page, urls.get(page), image);
                image.setOnClickListener(v -> dismiss());
                image.setOnLongClickListener(v -> {
                    if (longPressListener != null) longPressListener.onLongPressed(ImageViewerPopupView.this, page);
                    return true;
                });
                parent.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup parent, int page, Object object) {
                parent.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
            }
        });
        // No page counter is drawn; XPopup's viewer shows the current page over the total when
        // there is more than one image.
        root.addView(pager);
        if (showSaveButton) {
            TextView save = new TextView(getContext());
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            int pad = XPopupUtils.dp2px(getContext(), 16);
            save.setPadding(pad, pad, pad, pad);
            save.setOnClickListener(v -> XPopupUtils.saveBmpToAlbum(getContext(), imageLoader, urls.get(position)));
            root.addView(save, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
        }
        return root;
    }
}
