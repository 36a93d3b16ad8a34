/* Stand-in for ImagePicker (com.ypx.imagepicker), which no registry here serves: receives the picked items (not called on cancel). */
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener2 {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
