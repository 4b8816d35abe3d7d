/*
 * Runs the SDK end to end inside one Robolectric test. Replies on the notify characteristic are
 * routed by their leading bytes to the setting or data operation, every request is issued with a
 * listener that prints its result, and the written commands are printed as hex. Then each line of
 * a frame file is parsed and handed to the client as a device frame, so the listeners fire during
 * that replay.
 */
package com.telnedor.oximetersdk.example;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.telnedor.oximetersdk.model.enums.EnumUIOrientation;
import com.telnedor.oximetersdk.oprate.DataOprate;
import com.telnedor.oximetersdk.oprate.LightChannelOprate;
import com.telnedor.oximetersdk.oprate.SettingAndGetOprate;
import com.telnedor.oximetersdk.profile.VPProfile;
import com.telnedor.oximetersdk.util.VpBleByteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

/**
 * The SDK's example: it does the caller's part against the stand-in BluetoothClient, then plays
 * the device with the frames of the file that -Dframes names.
 */
@RunWith(RobolectricTestRunner.class)
public class OximeterExample {

    static final String MAC = "C0:FF:EE:00:00:01";

    static void show(String what, Object result) {
        System.out.println(what + ": " + result);
    }

    @Test
    public void run() throws IOException {
        // Robolectric then prints android.util.Log output, so messages the SDK logs appear between
        // the results.
        ShadowLog.stream = System.out;
        BluetoothClient client = new BluetoothClient();
        SettingAndGetOprate setting = new SettingAndGetOprate();
        DataOprate data = new DataOprate();
        LightChannelOprate light = new LightChannelOprate(client, MAC);

        client.notify(MAC, VPProfile.SERVICE_UUID, VPProfile.NOTIFY_UUID, new BleNotifyResponse() {
            @Override
            public void onResponse(int code) {
                show("notify", code);
            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // The cast matters because bytes are signed: without it 0xA1 is the int 161 and
                // can never equal a byte. Frames whose second byte is neither 0x01 nor 0x02 are
                // dropped.
                if (value[0] == (byte) 0xA1 || value[1] == 0x01) {
                    setting.handler(value);
                } else if (value[1] == 0x02) {
                    data.handler(value);
                }
            }
        });

        BleWriteResponse written = code -> { };
        setting.readDeviceBaseInfo(client, MAC, written, result -> show("device info", result));
        setting.readDfulangDeviceBaseInfo(client, MAC, written, result -> show("device info", result));
        setting.readBatterInfo(client, MAC, written, result -> show("battery", result));
        setting.readDeviceUIOrientation(client, MAC, written, result -> show("orientation read", result));
        setting.settingDeviceUIOrientation(client, MAC, written, EnumUIOrientation.HORIZONTAL_HANDLE_RIGHT,
                result -> show("orientation set", result));
        data.startReadData(client, MAC, written, result -> show("start", result));
        data.stopReadData(client, MAC, written, result -> show("stop", result));
        data.setOnDetectDataListener(result -> show("detection", result));
        data.setOnAdcDataListener(result -> show("adc (data channel)", result));
        light.setLightDataCallBack(result -> show("adc (adc channel)", result));
        light.openAdcNotify(code -> show("openAdcNotify", code));
        for (byte[] frame : client.getWrittenFrames()) {
            show("written", VpBleByteUtil.byte2HexForShow(frame));
        }

        // Defaults to example/frames.txt, relative to the working directory, when -Dframes is not
        // given.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("frames", "example/frames.txt")))) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // A line such as "adc 90 02 04 00 00 10" goes to the ADC characteristic.
            boolean adc = line.startsWith("adc");
            String[] hex = line.replaceFirst("^adc", "").trim().split("\\s+");
            byte[] frame = new byte[hex.length];
            for (int i = 0; i < hex.length; i++) {
                // Tokens are read as base 16 and narrowed, so FF becomes -1; a non-hex token
                // throws and ends the replay.
                frame[i] = (byte) Integer.parseInt(hex[i], 16);
            }
            show("device sends", line);
            // Delivery is synchronous, so the listeners print before the next line is read.
            if (adc) {
                client.deviceNotify(MAC, VPProfile.ADC_SERVICE_UUID, VPProfile.ADC_READ_UUID, frame);
            } else {
                client.deviceNotify(MAC, VPProfile.SERVICE_UUID, VPProfile.NOTIFY_UUID, frame);
            }
        }
        // Closed after the replay so that every adc line arrives while the subscription is open.
        light.closeAdcNotify(code -> show("closeAdcNotify", code));
    }
}
