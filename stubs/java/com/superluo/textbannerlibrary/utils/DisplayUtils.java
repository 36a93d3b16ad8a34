/* Stand-in for TextBanner's utility class (com.superluo.textbannerlibrary.utils), which no registry here serves:
 * dp and sp to pixels, rounded. */
package com.superluo.textbannerlibrary.utils;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
