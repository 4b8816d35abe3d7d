/* Stand-in for the BluetoothKit client's logger; there is no radio behind it. */
package com.inuker.bluetooth.library.utils;

import android.util.Log;

public class BluetoothLog {
    private static final String TAG = "BluetoothLog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
