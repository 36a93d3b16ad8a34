/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan.HmsBuildBitmapOption): the colours and
 * margin (in modules) of a code drawn by ScanUtil.buildBitmap.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int backgroundColor, color, margin;

    private HmsBuildBitmapOption(int backgroundColor, int color, int margin) {
        this.backgroundColor = backgroundColor;
        this.color = color;
        this.margin = margin;
    }

    /**
     * This Creator has no logo or error-correction setters, unlike the one in Scan Kit.
     */
    public static class Creator {
        private int backgroundColor = Color.WHITE, color = Color.BLACK, margin = 1;

        public Creator setBitmapBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(backgroundColor, color, margin);
        }
    }
}
