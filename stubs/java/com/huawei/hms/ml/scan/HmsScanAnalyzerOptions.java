/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan.HmsScanAnalyzerOptions): scan options; the
 * app takes the defaults (every code type).
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
