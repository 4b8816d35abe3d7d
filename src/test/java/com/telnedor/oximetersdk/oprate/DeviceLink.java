/*
 * Test helper that records what an operation writes and feeds it device replies. The client keeps
 * every written frame, and reply sends a 20-byte frame on the reply characteristic. There the
 * subscription made in the constructor calls the operation's handler at once.
 */
package com.telnedor.oximetersdk.oprate;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.telnedor.oximetersdk.OxiOperateAbstarct;
import com.telnedor.oximetersdk.profile.VPProfile;

import java.util.List;
import java.util.UUID;

/** Joins an operation class to the stand-in client as a caller does: replies on NOTIFY_UUID go to its handler. */
class DeviceLink {
    static final String MAC = "C0:FF:EE:00:00:01";
    /**
     * Discards write result codes for tests that only check frames and replies.
     */
    static final BleWriteResponse IGNORE = code -> { };

    final BluetoothClient client = new BluetoothClient();

    DeviceLink(OxiOperateAbstarct oprate) {
        client.notify(MAC, VPProfile.SERVICE_UUID, VPProfile.NOTIFY_UUID, new BleNotifyResponse() {
            @Override
            public void onResponse(int code) {
            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                oprate.handler(value);
            }
        });
    }

    byte[] lastWritten() {
        List<byte[]> frames = client.getWrittenFrames();
        // Throws IndexOutOfBoundsException if nothing has been written yet.
        return frames.get(frames.size() - 1);
    }

    void reply(int... bytes) {
        client.deviceNotify(MAC, VPProfile.SERVICE_UUID, VPProfile.NOTIFY_UUID, frame(bytes));
    }

    /** A 20-byte frame that starts with the given bytes. */
    static byte[] frame(int... bytes) {
        byte[] frame = new byte[20];
        for (int i = 0; i < bytes.length; i++) {
            // Narrowing keeps the low eight bits, so 0xC8 is stored as -56; unset bytes stay 0,
            // and more than 20 values throws.
            frame[i] = (byte) bytes[i];
        }
        return frame;
    }
}
