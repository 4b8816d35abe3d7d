/*
 * Sends device queries and settings and decodes their replies. Most requests take the getCmd()
 * header with group byte 1 in cmd[1] and a sub-key in cmd[2]; readDfulangDeviceBaseInfo instead
 * builds its own frame starting with 0xA1. Each request stores its listener in a field, and
 * handler routes replies first by a leading 0xA1, then by byte 2, to a parser that turns the bytes
 * into DeviceData, BatteryData or UiOrientationData, with byte 3 as the acknowledgement where
 * present. Both device-info requests share mOnDeviceDataListener, so the listener from the more
 * recent of the two receives either kind of reply.
 */
package com.telnedor.oximetersdk.oprate;

import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.telnedor.oximetersdk.OxiOperateAbstarct;
import com.telnedor.oximetersdk.listener.data.OnBatteryDataListener;
import com.telnedor.oximetersdk.listener.data.OnDeviceDataListener;
import com.telnedor.oximetersdk.listener.data.OnUirientationDataListener;
import com.telnedor.oximetersdk.model.data.BatteryData;
import com.telnedor.oximetersdk.model.data.DeviceData;
import com.telnedor.oximetersdk.model.data.UiOrientationData;
import com.telnedor.oximetersdk.model.enums.EnumAck;
import com.telnedor.oximetersdk.model.enums.EnumBattery;
import com.telnedor.oximetersdk.model.enums.EnumDeviceFunction;
import com.telnedor.oximetersdk.model.enums.EnumUIOrientation;
import com.telnedor.oximetersdk.util.VpBleByteUtil;

public class SettingAndGetOprate  extends OxiOperateAbstarct {


    private String TAG = "SettingAndGetOprate";
    /**
     * Group byte written into cmd[1] by every getCmd()-based request here.
     */
    final int KEY_SETTING_AND_GET = 1;

    final int KEY_GET_DEVICE_INFO = 0x01;           // 获取设备信息
    final int KEY_GET_BATTERY     = 0x02;           // 获取电池信息
    /**
     * Sub-keys 0x03 to 0x06 have no sender and no handler case in this class.
     */
    final int KEY_SETING_PERSON_INFO = 0x03;        // 设置用户信息
    final int KEY_SETING_DEVICE_TIME = 0x04;        // 设置设备时间
    final int KEY_GET_DEVICE_LANGUAGE = 0x05;
    final int KEY_SETTING_DEVICE_LANGUAGE = 0x06;
    final int KEY_GET_DEVICE_UI_ORIENTATION = 0x07; // 获取设备UI方向
    final int KEY_SETTING_DEVICE_UI_ORIENTATION = 0x08; // 设置设备UI方向

    OnDeviceDataListener mOnDeviceDataListener ;
    OnBatteryDataListener mOnBatteryDataListener ;
    /**
     * Read and setting replies are parsed the same way but go to separate listeners, so a reply to
     * a setting does not reach the read callback.
     */
    OnUirientationDataListener mOnUirientationDataReadListener;
    OnUirientationDataListener mOnUirientationDataSettingListener ;



    @Override
    public void readDfulangDeviceBaseInfo(BluetoothClient client, String mac, BleWriteResponse response, OnDeviceDataListener dataListener) {
        super.readDfulangDeviceBaseInfo(client, mac, response, dataListener);
        mOnDeviceDataListener = dataListener ;
        // A fresh array is used rather than getCmd(); Java zero-fills it, so every byte after byte
        // 0 is 0x00, and CMD_LENGTH must be at least 5 for these writes.
        byte[] cmd = new byte[CMD_LENGTH];
        cmd[0] = (byte)0xA1 ;
        cmd[1] = (byte)0x00 ;
        cmd[2] = (byte)0x00 ;
        cmd[3] = (byte)0x00 ;
        cmd[4] = (byte)0x00 ;

        super.send(cmd, client, mac, response);
    }

    @Override
    public void readDeviceBaseInfo(BluetoothClient client, String mac, BleWriteResponse response, OnDeviceDataListener dataListener) {
        super.readDeviceBaseInfo(client, mac, response, dataListener);
        mOnDeviceDataListener = dataListener ;
        byte[] cmd = getCmd();
        cmd[1] = (byte)KEY_SETTING_AND_GET  ;
        cmd[2] = (byte)KEY_GET_DEVICE_INFO ;

        super.send(cmd, client, mac, response);
    }

    @Override
    public void readBatterInfo(BluetoothClient client, String mac, BleWriteResponse response, OnBatteryDataListener dataListener) {
        super.readBatterInfo(client, mac, response, dataListener);

        mOnBatteryDataListener = dataListener ;
        byte[] cmd = getCmd();
        cmd[1] = (byte)KEY_SETTING_AND_GET  ;
        cmd[2] = (byte)KEY_GET_BATTERY ;

        super.send(cmd, client, mac, response);
    }


    @Override
    public void readDeviceUIOrientation(BluetoothClient client, String mac, BleWriteResponse response, OnUirientationDataListener dataListener) {
        super.readDeviceUIOrientation(client, mac, response, dataListener);
        mOnUirientationDataReadListener = dataListener ;
        byte[] cmd = getCmd();

        cmd[1] = (byte)KEY_SETTING_AND_GET  ;
        cmd[2] = (byte)KEY_GET_DEVICE_UI_ORIENTATION ;

        super.send(cmd, client, mac, response);
    }

    @Override
    public void settingDeviceUIOrientation(BluetoothClient client, String mac, BleWriteResponse response, EnumUIOrientation orientation, OnUirientationDataListener dataListener) {
        super.settingDeviceUIOrientation(client, mac, response, orientation, dataListener);
        mOnUirientationDataSettingListener = dataListener ;
        byte[] cmd = getCmd();

        cmd[1] = (byte)KEY_SETTING_AND_GET  ;
        cmd[2] = (byte)KEY_SETTING_DEVICE_UI_ORIENTATION ;
        // The enum's byte code goes in cmd[3], so HORIZONTAL_HANDLE_LEFT sends 0x04; a null
        // orientation throws NullPointerException here before anything is sent.
        cmd[3] = orientation.getValue() ;

        super.send(cmd, client, mac, response);
    }

    @Override
    public void handler(byte[] value) {
        super.handler(value);
        // A reply starting with 0xA1 goes to the device-info listener.
        if(value[0] == (byte)0xA1 ){
            if (mOnDeviceDataListener != null)    mOnDeviceDataListener.onDataChange(getDfulangDeviceData(value));
            // Returns so that the 0xA1 reply's byte 2 is not also treated as a sub-key.
            return ;
        }

        // Sub-keys without a case here are ignored.
        switch (value[2]){
            case KEY_GET_DEVICE_INFO           :
                if (mOnDeviceDataListener != null)    mOnDeviceDataListener.onDataChange(getDeviceData(value));
                break;
            case KEY_GET_BATTERY               :
                if (mOnBatteryDataListener != null)    mOnBatteryDataListener.onDataChange(getBatteryData(value));
                break;

            case KEY_GET_DEVICE_UI_ORIENTATION :
                if (mOnUirientationDataReadListener != null)    mOnUirientationDataReadListener.onDataChange(getUiOrientationData(value));
                break;
            case KEY_SETTING_DEVICE_UI_ORIENTATION :
                if (mOnUirientationDataSettingListener != null)    mOnUirientationDataSettingListener.onDataChange(getUiOrientationData(value));
                break;
        }
    }


    /**
     * Shared by the read and setting replies: byte 3 is the acknowledgement and byte 4 the
     * orientation code.
     */
    private UiOrientationData getUiOrientationData(byte[] value) {
        UiOrientationData uiOrientationData = new UiOrientationData();
        EnumAck enumAck = EnumAck.getEnumAck(value[3]);
        EnumUIOrientation enumUIOrientation = EnumUIOrientation.getEnumUIOrientation(value[4]);
        uiOrientationData.setAck(enumAck);
        uiOrientationData.setEnumUIOrientation(enumUIOrientation);
        return uiOrientationData ;
    }


    private DeviceData getDfulangDeviceData(byte[] value) {
        String[] str_value = VpBleByteUtil.byte2HexToStrArr(value);
        // 0xA1 response: bytes 4-5 value, 6-9 version, 12-17 MAC in reverse order

        int number = VpBleByteUtil.twoByteToUnsignedInt(value[4], value[5]);
        // The address is read from byte 17 down to byte 12, so if bytes 12 to 17 render as 11, 22,
        // 33, 44, 55, 66 the result is "66:55:44:33:22:11"; the reply needs at least 18 bytes.
        String sn_1 = str_value[17];
        String sn_2 = str_value[16];
        String sn_3 = str_value[15];
        String sn_4 = str_value[14];
        String sn_5 = str_value[13];
        String sn_6 = str_value[12];
        String macAdress = sn_1 + ":" + sn_2 + ":" + sn_3 + ":" + sn_4 + ":" + sn_5 + ":" + sn_6;

        String version_1 = str_value[6];
        String version_2 = str_value[7];
        String version_3 = str_value[8];
        String version_4 = str_value[9];
        String softVersion = version_1 + "." + version_2 + "." + version_3 + "." + version_4;

        // This reply has no channel or function bits, so channel is 0 and all four functions are
        // UNSUPPORT.
        DeviceData deviceData = new DeviceData(macAdress, softVersion,
                number, 0, EnumDeviceFunction.UNSUPPORT, EnumDeviceFunction.UNSUPPORT, EnumDeviceFunction.UNSUPPORT,EnumDeviceFunction.UNSUPPORT);
        // No acknowledgement byte is read from this format, so the result is always marked
        // SUCCESS.
        deviceData.setAck(EnumAck.SUCCESS);
        Log.i(TAG, "getDfulangDeviceData deviceData:" + deviceData);

        return deviceData ;
    }


    /**
     * Layout: byte 3 is the acknowledgement, bytes 4 to 9 the address in reverse order, bytes 10
     * to 13 the dotted version, bytes 14 and 15 the number, byte 16 the channel and bytes 17 to 19
     * the function bits, so the reply needs at least 20 bytes.
     */
    private DeviceData getDeviceData(byte[] value) {
        DeviceData deviceData ;
        String[] str_value = VpBleByteUtil.byte2HexToStrArr(value);
        int[] dec_value = VpBleByteUtil.byte2HexToIntArr(value);
        EnumAck enumAck = EnumAck.getEnumAck(value[3]);

        String sn_1 = str_value[9];
        String sn_2 = str_value[8];
        String sn_3 = str_value[7];
        String sn_4 = str_value[6];
        String sn_5 = str_value[5];
        String sn_6 = str_value[4];
        String macAdress = sn_1 + ":" + sn_2 + ":" + sn_3 + ":" + sn_4 + ":" + sn_5 + ":" + sn_6;

        String version_1 = str_value[10];
        String version_2 = str_value[11];
        String version_3 = str_value[12];
        String version_4 = str_value[13];
        String softVersion = version_1 + "." + version_2 + "." + version_3 + "." + version_4;

        int number = VpBleByteUtil.twoByteToUnsignedInt(value[15], value[14]);

        int channel = dec_value[16];                                                 //通道
        String function = getBitString(value[17], value[18], value[19]);    //功能描述
        EnumDeviceFunction available_0               = EnumDeviceFunction.UNKONW;
        EnumDeviceFunction available_1 =   EnumDeviceFunction.UNKONW;
        EnumDeviceFunction available_2 =   EnumDeviceFunction.UNKONW;
        EnumDeviceFunction available_3 =   EnumDeviceFunction.UNKONW;
        // The 24-bit string is split into eight 3-character groups and only the first four are
        // used, covering byte 17 and the top four bits of byte 18; a byte 17 of 0x20 gives "001"
        // then "000", so available_0 is SUPPORT and available_1 is UNSUPPORT.
        if(function.length() == 24){
            String[] function_values = getStrArrByLength(function);
            available_0 = getFunctionSupport(function_values[0]);
            available_1 = getFunctionSupport(function_values[1]);
            available_2 = getFunctionSupport(function_values[2]);
            available_3 = getFunctionSupport(function_values[3]);
        }
        deviceData = new DeviceData(macAdress,softVersion,number ,channel,
                available_0,
                available_1,
                available_2,
                available_3);
        deviceData.setAck(enumAck);
        return deviceData ;
    }

    /**
     * Cuts the string into length/3 groups of three characters; characters left over beyond a
     * multiple of three are dropped, and an empty string yields an empty array.
     */
    private String[] getStrArrByLength(String string) {
        int length = string.length();
        int group = length / 3 ;
        char[] chars = string.toCharArray();
        String[] result = new String[group];
        for (int i=0;i<group ;i++){
            StringBuffer stringBuffer = new StringBuffer();
            result[i]   = stringBuffer.append(chars[0 + i*3]).append(chars[1+ i*3]).append(chars[2+ i*3]).toString();
        }
        return result ;
    }


    /**
     * Any group other than "000", such as "100" or "011", counts as supported.
     */
    private EnumDeviceFunction getFunctionSupport(String s) {
            if(s.equals("000")){
                return EnumDeviceFunction.UNSUPPORT;
            }else{
                return EnumDeviceFunction.SUPPORT ;
            }
    }

    /**
     * Each byte is masked with 0xFF so that a negative byte gives 8 bits rather than a
     * sign-extended 32, then left-padded with zeros to 8 characters; 0x05 becomes "00000101", and
     * the three are joined most significant bit first in the order 17, 18, 19.
     */
    private String getBitString(byte data_17 , byte data_18 ,byte data_19){
        String s_17 = String.format("%8s", Integer.toBinaryString(data_17 & 0xFF)).replace(' ', '0');
        String s_18 = String.format("%8s", Integer.toBinaryString(data_18 & 0xFF)).replace(' ', '0');
        String s_19 = String.format("%8s", Integer.toBinaryString(data_19 & 0xFF)).replace(' ', '0');
        return s_17 + s_18 + s_19 ;

    }



    private BatteryData getBatteryData(byte[] value) {

        BatteryData batteryData = new BatteryData();
        // The level in byte 5 is passed through unscaled; byte 3 is the acknowledgement and byte 4
        // the status code decoded by EnumBattery.
        int[] dec_value = VpBleByteUtil.byte2HexToIntArr(value);
        EnumAck enumAck = EnumAck.getEnumAck(value[3]);
        EnumBattery enumBattery = EnumBattery.getEnumBattery(value[4]);
        int battery_level = dec_value[5];
        batteryData.setAck(enumAck);
        batteryData.setBatteryStatus(enumBattery);
        batteryData.setBatterLevel(battery_level);
        return batteryData ;
    }

}
