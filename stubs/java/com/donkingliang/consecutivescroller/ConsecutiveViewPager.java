/* Stand-in for ConsecutiveScroller 4.x (com.donkingliang.consecutivescroller), which no registry here serves: a
 * ViewPager that, inside a ConsecutiveScrollerLayout, is as tall as that layout's viewport. */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

public class ConsecutiveViewPager extends ViewPager {
    public ConsecutiveViewPager(Context context) {
        this(context, null);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ConsecutiveScrollerLayout)) parent = parent.getParent();
        if (parent != null && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(((ConsecutiveScrollerLayout) parent).viewportHeight,
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
