/* Stand-in for ImagePicker (com.ypx.imagepicker), which no registry here serves: one picked item (its content Uri and type). */
package com.ypx.imagepicker.bean;

public class ImageItem {
    public final String path;
    public final String mimeType;

    public ImageItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}
