/*
 * Callback that receives the status of a start or stop data reply.
 */
package com.telnedor.oximetersdk.listener.data;

import com.telnedor.oximetersdk.model.data.AckData;

public interface OnACKDataListener {
    void onDataChange(AckData data);
}
