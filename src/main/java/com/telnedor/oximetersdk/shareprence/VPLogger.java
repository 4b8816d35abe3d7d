/*
 * Sends error messages to the Android log under the tag VPLogger.
 */
package com.telnedor.oximetersdk.shareprence;

import android.util.Log;

public class VPLogger {
    private static final String TAG = "VPLogger";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
