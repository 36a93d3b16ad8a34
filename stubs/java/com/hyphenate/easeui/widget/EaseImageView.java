/* Stand-in for EaseIMKit's avatar view (com.hyphenate.easeui.widget.EaseImageView): an ImageView that can
 * clip itself to a circle. It reads no custom attributes. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class EaseImageView extends ImageView {
    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1 = round, anything else = square. */
    public void setShapeType(int shapeType) {
        setClipToOutline(shapeType == 1);
        setOutlineProvider(shapeType == 1 ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        } : ViewOutlineProvider.BACKGROUND);
    }
}
