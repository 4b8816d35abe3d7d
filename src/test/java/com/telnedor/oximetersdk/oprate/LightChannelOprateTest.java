/*
 * Checks that LightChannelOprate, given its client and address at construction, decodes ADC frames
 * sent on the ADC characteristic only between openAdcNotify and closeAdcNotify. It also checks
 * that frames whose second or third byte is not 0x02 0x04 are ignored.
 */
package com.telnedor.oximetersdk.oprate;

import static com.telnedor.oximetersdk.oprate.DeviceLink.MAC;
import static com.telnedor.oximetersdk.oprate.DeviceLink.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.inuker.bluetooth.library.BluetoothClient;
import com.telnedor.oximetersdk.model.data.AdcCurveData;
import com.telnedor.oximetersdk.profile.VPProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LightChannelOprateTest {

    final BluetoothClient client = new BluetoothClient();
    final LightChannelOprate oprate = new LightChannelOprate(client, MAC);
    final List<AdcCurveData> got = new ArrayList<>();
    final List<Integer> codes = new ArrayList<>();

    void deviceSends(int... bytes) {
        client.deviceNotify(MAC, VPProfile.ADC_SERVICE_UUID, VPProfile.ADC_READ_UUID, frame(bytes));
    }

    @Test
    public void adcSamplesArriveBetweenOpenAndClose() {
        oprate.setLightDataCallBack(got::add);
        oprate.openAdcNotify(codes::add);
        // Samples start at byte 3: 00 00 10 is 16, FF FF FE is -2, and the zero padding gives
        // three 0s.
        deviceSends(0x90, 0x02, 0x04, 0x00, 0x00, 0x10, 0xFF, 0xFF, 0xFE);
        oprate.closeAdcNotify(codes::add);
        deviceSends(0x90, 0x02, 0x04, 0x00, 0x00, 0x20);

        // Both calls report the client's success code 0.
        assertEquals(List.of(0, 0), codes);
        assertEquals(1, got.size());
        assertArrayEquals(new int[]{16, -2, 0, 0, 0}, got.get(0).getValue());
    }

    @Test
    public void otherSubKeysGiveNoCallback() {
        oprate.setLightDataCallBack(got::add);
        // A null state callback is accepted here.
        oprate.openAdcNotify(null);
        // Byte 2 is 0x01, not 0x04.
        deviceSends(0x90, 0x02, 0x01, 0x01);
        // Byte 1 is 0x01, not 0x02.
        deviceSends(0x90, 0x01, 0x04, 0x00, 0x00, 0x10);
        assertTrue(got.isEmpty());
    }
}
