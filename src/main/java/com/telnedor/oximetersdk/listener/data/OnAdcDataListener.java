/*
 * Callback that receives each batch of decoded ADC samples.
 */
package com.telnedor.oximetersdk.listener.data;

import com.telnedor.oximetersdk.model.data.AdcCurveData;

public interface OnAdcDataListener {
    void onDataChange(AdcCurveData data);
}
