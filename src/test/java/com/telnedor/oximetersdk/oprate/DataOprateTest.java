/*
 * Checks DataOprate against frames written and replayed through DeviceLink. Start and stop
 * requests must produce 0x90 0x02 command frames and route their acknowledgements to separate
 * listeners. Detection replies must decode into DetectData, and ADC replies on the data channel
 * must decode as signed 24-bit samples. JUnit builds a fresh oprate and link for each test, so no
 * listener carries over.
 */
package com.telnedor.oximetersdk.oprate;

import static com.telnedor.oximetersdk.oprate.DeviceLink.IGNORE;
import static com.telnedor.oximetersdk.oprate.DeviceLink.MAC;
import static com.telnedor.oximetersdk.oprate.DeviceLink.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telnedor.oximetersdk.model.data.AckData;
import com.telnedor.oximetersdk.model.data.AdcCurveData;
import com.telnedor.oximetersdk.model.data.DetectData;
import com.telnedor.oximetersdk.model.enums.EnumAck;
import com.telnedor.oximetersdk.model.enums.EnumDetect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataOprateTest {

    final DataOprate oprate = new DataOprate();
    final DeviceLink device = new DeviceLink(oprate);

    @Test
    public void startAndStopReadDataReplyToTheirOwnListeners() {
        List<AckData> started = new ArrayList<>();
        List<AckData> stopped = new ArrayList<>();
        oprate.startReadData(device.client, MAC, IGNORE, started::add);
        assertArrayEquals(frame(0x90, 0x02, 0x01), device.lastWritten());
        oprate.stopReadData(device.client, MAC, IGNORE, stopped::add);
        assertArrayEquals(frame(0x90, 0x02, 0x02), device.lastWritten());

        // The fourth byte is the status, with 0x01 expected as SUCCESS and 0x02 as FAIL; byte 2
        // picks start or stop, so each reply reaches only its own list.
        device.reply(0x90, 0x02, 0x01, 0x01);
        device.reply(0x90, 0x02, 0x02, 0x02);
        assertEquals(1, started.size());
        assertEquals(EnumAck.SUCCESS, started.get(0).getAck());
        assertEquals(1, stopped.size());
        assertEquals(EnumAck.FAIL, stopped.get(0).getAck());
    }

    @Test
    public void detectionResultsCarryValuesOnlyWhileDetecting() {
        List<DetectData> got = new ArrayList<>();
        oprate.setOnDetectDataListener(got::add);
        // Byte 3 is the status (0x01 detecting, 0x00 no finger), followed by red, ir, acg and the
        // perfusion index in tenths.
        device.reply(0x90, 0x02, 0x03, 0x01, 0xC8, 0x60, 0x30, 23);
        device.reply(0x90, 0x02, 0x03, 0x00, 0xC8, 0x60, 0x30, 23);

        DetectData detecting = got.get(0);
        assertEquals(EnumDetect.DETECTING, detecting.getDetectStatus());
        assertEquals(200, detecting.getRed());
        assertEquals(0x60, detecting.getIr());
        assertEquals(0x30, detecting.getAcg());
        assertEquals(2.3f, detecting.getPerfusionIndex(), 0.0001f);
        assertNotNull(detecting.getTimeData());
        DetectData idle = got.get(1);
        assertEquals(EnumDetect.UNDETECT_UNFIND_FINGER, idle.getDetectStatus());
        // Values present in the frame are not passed on when the status is not detecting.
        assertEquals(0, idle.getRed() + idle.getIr() + idle.getAcg());
        assertEquals(0f, idle.getPerfusionIndex(), 0f);
    }

    @Test
    public void adcSamplesOnTheDataChannelAreSigned24Bit() {
        List<AdcCurveData> got = new ArrayList<>();
        oprate.setOnAdcDataListener(got::add);
        // Samples are three bytes each, high byte first, from byte 3 on: 01 02 03 is 66051, FF FF
        // FF is -1, 80 00 00 is the most negative 24-bit value and 7F FF FF the largest.
        device.reply(0x90, 0x02, 0x04, 0x01, 0x02, 0x03, 0xFF, 0xFF, 0xFF,
                0x80, 0x00, 0x00, 0x7F, 0xFF, 0xFF, 0x00, 0x00, 0x00);
        assertArrayEquals(new int[]{66051, -1, -8388608, 8388607, 0}, got.get(0).getValue());
    }
}
