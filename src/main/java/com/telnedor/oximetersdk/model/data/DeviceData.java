/*
 * Device information decoded from either base-info reply; the constructor leaves the inherited ack
 * null until setAck is called.
 */
package com.telnedor.oximetersdk.model.data;

import com.telnedor.oximetersdk.model.enums.EnumDeviceFunction;

public class DeviceData extends AckData {
    /**
     * Colon-separated hex with the reply's bytes in reverse order: 11 22 33 44 55 66 becomes
     * "66:55:44:33:22:11".
     */
    String macAdress;
    /**
     * Four bytes as two-digit uppercase hex joined by dots, e.g. 0A 0B 0C 0D gives "0A.0B.0C.0D".
     */
    String softVersion;
    /**
     * Sixteen-bit value whose byte order depends on the reply: the 0x90 reply gives 0x1234 from 34
     * 12, the 0xA1 reply from 12 34.
     */
    int number;
    int channel;
    /**
     * SUPPORT or UNSUPPORT for each function, taken from bits of the 0x90 reply.
     */
    EnumDeviceFunction function_0;
    EnumDeviceFunction function_1;
    EnumDeviceFunction function_2;
    EnumDeviceFunction function_3;

    public DeviceData(String macAdress, String softVersion, int number, int channel,
                      EnumDeviceFunction function_0, EnumDeviceFunction function_1,
                      EnumDeviceFunction function_2, EnumDeviceFunction function_3) {
        this.macAdress = macAdress;
        this.softVersion = softVersion;
        this.number = number;
        this.channel = channel;
        this.function_0 = function_0;
        this.function_1 = function_1;
        this.function_2 = function_2;
        this.function_3 = function_3;
    }

    public String getMacAdress() {
        return macAdress;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public int getNumber() {
        return number;
    }

    public int getChannel() {
        return channel;
    }

    public EnumDeviceFunction getFunction_0() {
        return function_0;
    }

    public EnumDeviceFunction getFunction_1() {
        return function_1;
    }

    public EnumDeviceFunction getFunction_2() {
        return function_2;
    }

    public EnumDeviceFunction getFunction_3() {
        return function_3;
    }

    @Override
    public String toString() {
        return "DeviceData{ack=" + ack + ", macAdress=" + macAdress + ", softVersion=" + softVersion
                + ", number=" + number + ", channel=" + channel + ", function_0=" + function_0
                + ", function_1=" + function_1 + ", function_2=" + function_2 + ", function_3=" + function_3 + "}";
    }
}
