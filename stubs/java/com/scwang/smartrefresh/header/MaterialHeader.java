/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
 * the Material header, a ring in the scheme colour that slides down over the content. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialHeader(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.DKGRAY);
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        paint.setColor(getResources().getColor(colorIds[0], getContext().getTheme()));
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 10 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, 270, false, paint);
    }
}
