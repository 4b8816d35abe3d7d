/*
 * Callback that receives a decoded device information reply, from either base-info read.
 */
package com.telnedor.oximetersdk.listener.data;

import com.telnedor.oximetersdk.model.data.DeviceData;

public interface OnDeviceDataListener {
    void onDataChange(DeviceData data);
}
