/*
 * Callback that receives a decoded UI orientation reply, from either reading or setting it.
 */
package com.telnedor.oximetersdk.listener.data;

import com.telnedor.oximetersdk.model.data.UiOrientationData;

public interface OnUirientationDataListener {
    void onDataChange(UiOrientationData data);
}
