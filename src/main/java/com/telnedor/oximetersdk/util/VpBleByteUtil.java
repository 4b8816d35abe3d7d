package com.telnedor.oximetersdk.util;

public class VpBleByteUtil {

    /** Each byte as an unsigned value, 0..255. */
    public static int[] byte2HexToIntArr(byte[] value) {
        int[] result = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            // The mask undoes sign extension: byte -1 gives 255.
            result[i] = value[i] & 0xFF;
        }
        return result;
    }

    /** Each byte as two uppercase hex digits. */
    public static String[] byte2HexToStrArr(byte[] value) {
        String[] result = new String[value.length];
        for (int i = 0; i < value.length; i++) {
            result[i] = String.format("%02X", value[i] & 0xFF);
        }
        return result;
    }

    /** The frame as hex bytes separated by spaces, for a log line. */
    public static String byte2HexForShow(byte[] value) {
        return String.join(" ", byte2HexToStrArr(value));
    }

    /** The first byte is the high byte. */
    public static int twoByteToUnsignedInt(byte high, byte low) {
        // Masks stop a negative low byte from filling the high bits: 0x12, 0xF0 give 0x12F0, not
        // -16.
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /** A three-byte sample is 24-bit two's complement: 0x800000 and above are negative. */
    public static int convert_ecg_value(int value) {
        // Expects 0..0xFFFFFF: 0xFFFFFE gives -2, 0x800000 gives -8388608, and 0x7FFFFF stays
        // 8388607.
        return value >= 0x800000 ? value - 0x1000000 : value;
    }
}
