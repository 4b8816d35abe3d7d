/*
 * Checks SettingAndGetOprate request by request: each read or set must write the expected 20-byte
 * command, and the matching reply replayed through DeviceLink must decode into the listener's data
 * object. Commands start 0x90 0x01 followed by a key (01 base info, 02 battery, 07 orientation
 * read, 08 orientation set). The other base-info read is the exception: a lone 0xA1 byte. The last
 * tests cover unknown status codes and replies that match no pending request.
 */
package com.telnedor.oximetersdk.oprate;

import static com.telnedor.oximetersdk.oprate.DeviceLink.IGNORE;
import static com.telnedor.oximetersdk.oprate.DeviceLink.MAC;
import static com.telnedor.oximetersdk.oprate.DeviceLink.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnedor.oximetersdk.model.data.BatteryData;
import com.telnedor.oximetersdk.model.data.DeviceData;
import com.telnedor.oximetersdk.model.data.UiOrientationData;
import com.telnedor.oximetersdk.model.enums.EnumAck;
import com.telnedor.oximetersdk.model.enums.EnumBattery;
import com.telnedor.oximetersdk.model.enums.EnumDeviceFunction;
import com.telnedor.oximetersdk.model.enums.EnumUIOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingAndGetOprateTest {

    final SettingAndGetOprate oprate = new SettingAndGetOprate();
    final DeviceLink device = new DeviceLink(oprate);
    final List<Object> got = new ArrayList<>();

    @Test
    public void readDeviceBaseInfo() {
        oprate.readDeviceBaseInfo(device.client, MAC, IGNORE, got::add);
        assertArrayEquals(frame(0x90, 0x01, 0x01), device.lastWritten());

        // function bits 100 000 001 000, then bits that count for nothing
        device.reply(0x90, 0x01, 0x01, 0x01, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66,
                0x01, 0x02, 0x03, 0x04, 0x34, 0x12, 0xC8, 0x80, 0x8F, 0xFF);
        DeviceData data = (DeviceData) got.get(0);
        assertEquals(EnumAck.SUCCESS, data.getAck());
        // The address bytes are printed in reverse order, and the number is read low byte first,
        // 0x34 then 0x12.
        assertEquals("66:55:44:33:22:11", data.getMacAdress());
        assertEquals("01.02.03.04", data.getSoftVersion());
        assertEquals(0x1234, data.getNumber());
        assertEquals(200, data.getChannel());
        assertEquals(EnumDeviceFunction.SUPPORT, data.getFunction_0());
        assertEquals(EnumDeviceFunction.UNSUPPORT, data.getFunction_1());
        assertEquals(EnumDeviceFunction.SUPPORT, data.getFunction_2());
        assertEquals(EnumDeviceFunction.UNSUPPORT, data.getFunction_3());
    }

    @Test
    public void readDfulangDeviceBaseInfo() {
        oprate.readDfulangDeviceBaseInfo(device.client, MAC, IGNORE, got::add);
        assertArrayEquals(frame(0xA1), device.lastWritten());

        // Here the number sits at bytes 4 and 5, high byte first, the version at 6 to 9, and the
        // address at 12 to 17, again reversed.
        device.reply(0xA1, 0, 0, 0, 0x12, 0x34, 0x0A, 0x0B, 0x0C, 0x0D,
                0, 0, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66);
        DeviceData data = (DeviceData) got.get(0);
        assertEquals(EnumAck.SUCCESS, data.getAck());
        assertEquals("66:55:44:33:22:11", data.getMacAdress());
        assertEquals("0A.0B.0C.0D", data.getSoftVersion());
        assertEquals(0x1234, data.getNumber());
    }

    @Test
    public void readBatterInfo() {
        oprate.readBatterInfo(device.client, MAC, IGNORE, got::add);
        assertArrayEquals(frame(0x90, 0x01, 0x02), device.lastWritten());

        // Status 01, charge state 02 for charging, then the level byte 100 taken as is.
        device.reply(0x90, 0x01, 0x02, 0x01, 0x02, 100);
        BatteryData data = (BatteryData) got.get(0);
        assertEquals(EnumAck.SUCCESS, data.getAck());
        assertEquals(EnumBattery.BATTERY_CHARING, data.getBatteryStatus());
        assertEquals(100, data.getBatterLevel());
    }

    @Test
    public void readDeviceUIOrientation() {
        oprate.readDeviceUIOrientation(device.client, MAC, IGNORE, got::add);
        assertArrayEquals(frame(0x90, 0x01, 0x07), device.lastWritten());

        // Orientation code 03 decodes to HORIZONTAL_HANDLE_RIGHT; the set test writes 04 for
        // HORIZONTAL_HANDLE_LEFT.
        device.reply(0x90, 0x01, 0x07, 0x01, 0x03);
        UiOrientationData data = (UiOrientationData) got.get(0);
        assertEquals(EnumAck.SUCCESS, data.getAck());
        assertEquals(EnumUIOrientation.HORIZONTAL_HANDLE_RIGHT, data.getEnumUIOrientation());
    }

    @Test
    public void settingDeviceUIOrientationRepliesToTheSettingListener() {
        List<Object> read = new ArrayList<>();
        // A pending read is registered first to show that a set reply is not also delivered to the
        // read listener.
        oprate.readDeviceUIOrientation(device.client, MAC, IGNORE, read::add);
        oprate.settingDeviceUIOrientation(device.client, MAC, IGNORE, EnumUIOrientation.HORIZONTAL_HANDLE_LEFT, got::add);
        assertArrayEquals(frame(0x90, 0x01, 0x08, 0x04), device.lastWritten());

        device.reply(0x90, 0x01, 0x08, 0x01, 0x04);
        assertEquals(EnumUIOrientation.HORIZONTAL_HANDLE_LEFT, ((UiOrientationData) got.get(0)).getEnumUIOrientation());
        assertTrue(read.isEmpty());
    }

    @Test
    public void unknownStatusBytesGiveUnkonw() {
        oprate.readBatterInfo(device.client, MAC, IGNORE, got::add);
        oprate.readDeviceUIOrientation(device.client, MAC, IGNORE, got::add);
        // Status 07 with charge state 00, and status FF with orientation 09, are codes the decoder
        // does not know, and each decodes to UNKONW instead of failing.
        device.reply(0x90, 0x01, 0x02, 0x07, 0x00, 50);
        device.reply(0x90, 0x01, 0x07, 0xFF, 0x09);

        BatteryData battery = (BatteryData) got.get(0);
        assertEquals(EnumAck.UNKONW, battery.getAck());
        assertEquals(EnumBattery.UNKONW, battery.getBatteryStatus());
        UiOrientationData orientation = (UiOrientationData) got.get(1);
        assertEquals(EnumAck.UNKONW, orientation.getAck());
        assertEquals(EnumUIOrientation.UNKONW, orientation.getEnumUIOrientation());
    }

    @Test
    public void repliesNobodyAskedForReachNoListener() {
        // Sent before any request, this 0xA1 reply has no listener to reach and is dropped.
        device.reply(0xA1, 0, 0, 0, 0x12, 0x34);
        oprate.readBatterInfo(device.client, MAC, IGNORE, got::add);
        oprate.readDeviceUIOrientation(device.client, MAC, IGNORE, got::add);
        // Key 05 matches neither pending request, so neither listener fires.
        device.reply(0x90, 0x01, 0x05, 0x01);
        assertTrue(got.isEmpty());
    }
}
