/* Stand-in for the BluetoothKit client's write callback; there is no radio behind it. */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
