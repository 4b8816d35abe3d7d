/*
 * Subscribes to notifications on the ADC characteristic for one device address and decodes packets
 * whose first three bytes are 0x90 0x02 0x04 into five-sample AdcCurveData for the registered
 * listener. It reports subscribe and unsubscribe result codes through INotifyResponse. Unlike
 * DataOprate, it takes the data straight from the notification callback rather than from a command
 * reply handler.
 */
package com.telnedor.oximetersdk.oprate;

import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.telnedor.oximetersdk.listener.base.INotifyResponse;
import com.telnedor.oximetersdk.listener.data.OnAdcDataListener;
import com.telnedor.oximetersdk.model.data.AdcCurveData;
import com.telnedor.oximetersdk.profile.VPProfile;
import com.telnedor.oximetersdk.util.VpBleByteUtil;

import java.util.UUID;

public class LightChannelOprate {
    BluetoothClient mClient;
    String mMac;
    /**
     * The client and address given here are used by every later subscribe and unsubscribe call.
     */
    public LightChannelOprate(BluetoothClient mClient,String mMac){
        this.mClient = mClient;
        this.mMac = mMac;
    }
    String TAG = "LightChannelOprate";

    /**
     * Read on each notification, so it can be set before or after openAdcNotify; while it is null
     * every packet is discarded.
     */
    OnAdcDataListener mOnAdcDataListener;
    public void setLightDataCallBack(OnAdcDataListener dataListener){
        mOnAdcDataListener = dataListener ;
    }


    public  void openAdcNotify(INotifyResponse bleNotifyResponse) {
        mClient.notify(mMac, VPProfile.ADC_SERVICE_UUID, VPProfile.ADC_READ_UUID, new BleNotifyResponse() {
            @Override
            public void onResponse(int code) {
                BluetoothLog.i("onNotify ADC,onResponse,code="+code);
                Log.i(TAG,"adcnotify openAdcNotify onResponse code=" +code);
                // The response argument may be null, in which case the code is only logged.
                if (bleNotifyResponse != null){
                    bleNotifyResponse.notifyState(code);
                }
            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                BluetoothLog.i("adcnotify onNotify ADC,value=" + VpBleByteUtil.byte2HexForShow(value));

                if (mOnAdcDataListener != null){
                    // Byte 0 must be 0x90, byte 1 0x02 and byte 2 0x04, the same sub-key
                    // DataOprate uses for ADC curve packets.
                    if (value[0] == (byte) 0x90 && value[1] == (byte) 0x02 && value[2] == (byte) 0x04){
                        AdcCurveData adcCurveData = getAdcData(value);
                        mOnAdcDataListener.onDataChange(adcCurveData);
                    }else if (value[0] == (byte) 0x90 && value[1] == (byte) 0x02){
                        if (value[2] == 0x01){
                        }else if (value[2] == 0x02){

                        }
                    }
                }
            }
        });
    }


    /**
     * Reports the unsubscribe result code to the caller and logs it.
     */
    public  void closeAdcNotify(INotifyResponse bleNotifyResponse) {
        mClient.unnotify(mMac, VPProfile.ADC_SERVICE_UUID, VPProfile.ADC_READ_UUID, new BleUnnotifyResponse() {
            @Override
            public void onResponse(int code) {
                BluetoothLog.i("unnotify ADC,onResponse,code="+code);
                if (bleNotifyResponse != null){
                    bleNotifyResponse.notifyState(code);
                }
            }
        });
    }

    /**
     * Decodes the same layout as DataOprate: five samples of three bytes each in bytes 3 to 17,
     * each joined as a hex string, parsed in base 16 and passed through convert_ecg_value.
     */
    private AdcCurveData getAdcData(byte[] value){
        AdcCurveData adcCurveData = new AdcCurveData();
        String[] str_value = VpBleByteUtil.byte2HexToStrArr(value);
        int[] datas = new int[5];
        for(int i=0; i<5;i++){
            String s =  str_value[i*3 + 3] + str_value[i*3 + 4] + str_value[i*3 + 5];
            int c = Integer.valueOf(s,16);
            datas[i] = VpBleByteUtil.convert_ecg_value(c);
        }
        adcCurveData.setValue(datas);
        return adcCurveData ;
    }

}
