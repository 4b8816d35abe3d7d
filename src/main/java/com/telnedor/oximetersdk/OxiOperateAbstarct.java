package com.telnedor.oximetersdk;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.telnedor.oximetersdk.listener.data.OnACKDataListener;
import com.telnedor.oximetersdk.listener.data.OnBatteryDataListener;
import com.telnedor.oximetersdk.listener.data.OnDeviceDataListener;
import com.telnedor.oximetersdk.listener.data.OnUirientationDataListener;
import com.telnedor.oximetersdk.model.enums.EnumUIOrientation;
import com.telnedor.oximetersdk.profile.VPProfile;

/**
 * Base of the operation classes: each request is empty here, and the subclass that serves it
 * builds its own frame; replies come back through handler.
 */
public abstract class OxiOperateAbstarct {

    /** Header byte of every command frame, echoed by the device's replies. */
    final byte HEAD = (byte) 0x90;
    /**
     * Every command frame is this long; bytes a request does not set stay 0.
     */
    protected final int CMD_LENGTH = 20;

    /**
     * A subclass that does not override a request sends nothing and never calls its listener.
     */
    public void startReadData(BluetoothClient client, String mac, BleWriteResponse response, OnACKDataListener dataListener) {
    }

    public void stopReadData(BluetoothClient client, String mac, BleWriteResponse response, OnACKDataListener dataListener) {
    }

    public void readDeviceBaseInfo(BluetoothClient client, String mac, BleWriteResponse response, OnDeviceDataListener dataListener) {
    }

    public void readDfulangDeviceBaseInfo(BluetoothClient client, String mac, BleWriteResponse response, OnDeviceDataListener dataListener) {
    }

    public void readBatterInfo(BluetoothClient client, String mac, BleWriteResponse response, OnBatteryDataListener dataListener) {
    }

    public void readDeviceUIOrientation(BluetoothClient client, String mac, BleWriteResponse response, OnUirientationDataListener dataListener) {
    }

    public void settingDeviceUIOrientation(BluetoothClient client, String mac, BleWriteResponse response, EnumUIOrientation orientation, OnUirientationDataListener dataListener) {
    }

    /** Takes a reply frame from the device. */
    public void handler(byte[] value) {
    }

    /** A new command frame with the header in byte 0. */
    protected byte[] getCmd() {
        // Java zero-fills the array, so a 90 01 01 request is those three bytes followed by
        // seventeen zeros.
        byte[] cmd = new byte[CMD_LENGTH];
        cmd[0] = HEAD;
        return cmd;
    }

    protected void send(byte[] cmd, BluetoothClient client, String mac, BleWriteResponse response) {
        // The client passes only its result code to response; reply data comes back through
        // handler.
        client.write(mac, VPProfile.SERVICE_UUID, VPProfile.WRITE_UUID, cmd, response);
    }
}
