/*
 * Runs the oximeter reading session: startReadData and stopReadData build a command from getCmd()
 * with group byte 2 and a start or stop sub-key, then send it through the base class. Replies come
 * back through handler, which switches on byte 2 and hands a parsed object to the matching
 * listener field: an acknowledgement for start or stop, a DetectData reading, or five ADC curve
 * samples. Listeners are plain fields replaced by each call or setter, and any reply that arrives
 * while its listener is null is dropped.
 */
package com.telnedor.oximetersdk.oprate;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.telnedor.oximetersdk.OxiOperateAbstarct;
import com.telnedor.oximetersdk.listener.data.OnACKDataListener;
import com.telnedor.oximetersdk.listener.data.OnAdcDataListener;
import com.telnedor.oximetersdk.listener.data.OnDetectDataListener;
import com.telnedor.oximetersdk.model.data.AckData;
import com.telnedor.oximetersdk.model.data.AdcCurveData;
import com.telnedor.oximetersdk.model.data.DetectData;
import com.telnedor.oximetersdk.model.data.TimeData;
import com.telnedor.oximetersdk.model.enums.EnumAck;
import com.telnedor.oximetersdk.model.enums.EnumDetect;
import com.telnedor.oximetersdk.shareprence.VPLogger;
import com.telnedor.oximetersdk.util.VpBleByteUtil;

/**
 * description: 血氧检测
 */

public class DataOprate extends OxiOperateAbstarct {

    /**
     * Group byte written into cmd[1] of every command this class sends.
     */
    final int KEY_DATA_OPRATE = 2;
    final int KEY_READ_DATA_START  = 0x01;
    final int KEY_READ_DATA_STOP   = 0x02;
    /**
     * Sub-keys 0x03 and 0x04 are only received in handler; no method here sends them.
     */
    final int KEY_READ_DATA_AUTO  = 0x03;
    final int KEY_READ_DATA_AUTO_ADC = 0x04;

    OnACKDataListener onACKDataStartListener;
    OnACKDataListener onACKDataStopListener;
    OnDetectDataListener onDetectDataListener;
    OnAdcDataListener onAdcDataListener ;


    @Override
    public void startReadData(BluetoothClient client, String mac, BleWriteResponse response, OnACKDataListener dataListener) {
        super.startReadData(client, mac, response, dataListener);
        // Stored before sending so handler can reach it when the acknowledgement with sub-key 0x01
        // arrives.
        onACKDataStartListener = dataListener;
        byte[] cmd = getCmd();

        cmd[1] = (byte)KEY_DATA_OPRATE ;
        cmd[2] = (byte)KEY_READ_DATA_START ;

        super.send(cmd, client, mac, response);
    }

    @Override
    public void stopReadData(BluetoothClient client, String mac, BleWriteResponse response, OnACKDataListener dataListener) {
        super.stopReadData(client, mac, response, dataListener);
        onACKDataStopListener = dataListener ;
        byte[] cmd = getCmd();

        cmd[1] = (byte)KEY_DATA_OPRATE ;
        cmd[2] = (byte)KEY_READ_DATA_STOP ;

        super.send(cmd, client, mac, response);
    }


    public void setOnDetectDataListener(OnDetectDataListener dataListener){
        this.onDetectDataListener = dataListener ;
    }

    public void setOnAdcDataListener(OnAdcDataListener dataListener){
        this.onAdcDataListener = dataListener ;
    }



    @Override
    public void handler(byte[] value) {
        super.handler(value);
        // Byte 2 carries the sub-key; packets with any other value fall through and are ignored.
        switch (value[2]){
            case KEY_READ_DATA_START    :
                if (onACKDataStartListener != null)    onACKDataStartListener.onDataChange(getAckData(value));
                break;
            case KEY_READ_DATA_STOP     :
                if (onACKDataStopListener != null)    onACKDataStopListener.onDataChange(getAckData(value));
                break;
            case KEY_READ_DATA_AUTO     :
                if (onDetectDataListener != null)    onDetectDataListener.onDataChange(getDetectData(value));
                break;

            case KEY_READ_DATA_AUTO_ADC:
                if(onAdcDataListener != null)
                    onAdcDataListener.onDataChange(getAdcData(value));
                break;
        }
    }




    private DetectData getDetectData(byte[] value) {
        int redInt = 0, irInt = 0, acgInt = 0;
        float perfusionIndex = 0;
        int[] dec_value = VpBleByteUtil.byte2HexToIntArr(value);
        // Byte 3 is the detection status; bytes 4 to 7 are read only when it is DETECTING,
        // otherwise every value stays 0.
        EnumDetect detect_status = EnumDetect.getEnumBattery(value[3]);
        if(detect_status == EnumDetect.DETECTING) {
            redInt = dec_value[4];
            irInt = dec_value[5];
            acgInt = dec_value[6];
            int perInt = dec_value[7];
            // Byte 7 holds the perfusion index in tenths, so 35 gives 3.5f.
            perfusionIndex = perInt / 10.0f;
            VPLogger.e("perInt=" + perInt + " --> perfusionIndex=" + perfusionIndex);
        }
        // The time is set through setCurrentTime at parse time; the packet itself supplies none.
        TimeData timeData = new TimeData();
        timeData.setCurrentTime();

        DetectData detectData = new DetectData(detect_status, timeData, redInt, irInt, acgInt, perfusionIndex);
        return detectData;
    }


    private AckData getAckData(byte[] value) {
        AckData ackData = new AckData();
        EnumAck ack = EnumAck.getEnumAck(value[3]);
        ackData.setAck(ack);
        return ackData;
    }

    private AdcCurveData getAdcData(byte[] value){
        AdcCurveData adcCurveData = new AdcCurveData();
        String[] str_value = VpBleByteUtil.byte2HexToStrArr(value);
        int[] datas = new int[5];
        for(int i=0; i<5;i++){
            // Sample i joins the hex strings of bytes 3i+3 to 3i+5, so the five samples span bytes
            // 3 to 17 and the packet needs at least 18 bytes; strings "01", "02", "03" parse to
            // 0x010203 = 66051 before convert_ecg_value.
            String s =  str_value[i*3 + 3] + str_value[i*3 + 4] + str_value[i*3 + 5];
            int c = Integer.valueOf(s,16);
            datas[i] = VpBleByteUtil.convert_ecg_value(c);
        }
        adcCurveData.setValue(datas);
        return adcCurveData ;
    }
}
