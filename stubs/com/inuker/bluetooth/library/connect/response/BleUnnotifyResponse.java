/* Stand-in for the BluetoothKit client's unsubscribe callback; there is no radio behind it. */
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
