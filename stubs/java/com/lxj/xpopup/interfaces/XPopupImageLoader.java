/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: how the image viewer loads and saves images. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;
import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** Called off the main thread: the image as a local file. */
    File getImageFile(Context context, Object uri) throws Exception;
}
