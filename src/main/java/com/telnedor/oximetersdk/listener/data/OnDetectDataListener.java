/*
 * Callback that receives each decoded detection result.
 */
package com.telnedor.oximetersdk.listener.data;

import com.telnedor.oximetersdk.model.data.DetectData;

public interface OnDetectDataListener {
    void onDataChange(DetectData data);
}
