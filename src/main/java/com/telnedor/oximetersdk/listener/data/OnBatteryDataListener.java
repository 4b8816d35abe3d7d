/*
 * Callback that receives a decoded battery reply.
 */
package com.telnedor.oximetersdk.listener.data;

import com.telnedor.oximetersdk.model.data.BatteryData;

public interface OnBatteryDataListener {
    void onDataChange(BatteryData data);
}
