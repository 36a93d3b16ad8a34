/* Stand-in for SpiderMan (com.simple.spiderman), which no registry here serves: init installs an uncaught-exception
 * handler that logs the crash with its stack trace and then hands it on to the handler that was there before. */
package com.simple.spiderman;

import android.content.Context;
import android.util.Log;

public final class SpiderMan {
    private SpiderMan() {
    }

    public static void init(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("SpiderMan", "Crash in " + context.getPackageName() + " on thread " + thread.getName(), e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
