/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the image viewer's loader, through Glide. */
package com.lxj.xpopup.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) throws Exception {
        return Glide.with(context).downloadOnly().load(uri).submit().get();
    }
}
