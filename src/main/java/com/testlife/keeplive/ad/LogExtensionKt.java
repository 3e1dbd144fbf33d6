/*
 * Logs at debug level under tag; message comes first, the reverse of Log.d.
 */
package com.testlife.keeplive.ad;

import android.util.Log;

public final class LogExtensionKt {

    public static void log(String message, String tag) {
        Log.d(tag, message);
    }
}
