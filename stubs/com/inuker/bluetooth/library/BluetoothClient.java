/*
 * Stand-in for the BluetoothKit client: there is no radio behind it. It keeps the frames written
 * and plays the device by handing frames to the subscribers of a characteristic.
 */
package com.inuker.bluetooth.library;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {

    public static final int REQUEST_SUCCESS = 0;

    private final List<byte[]> writtenFrames = new ArrayList<>();
    private final Map<String, BleNotifyResponse> subscribers = new HashMap<>();

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        writtenFrames.add(value.clone());
        // Reports success at once, inside write, unlike BluetoothKit, which answers asynchronously
        // after the write over the radio.
        response.onResponse(REQUEST_SUCCESS);
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        subscribers.put(key(mac, service, character), response);
        response.onResponse(REQUEST_SUCCESS);
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        subscribers.remove(key(mac, service, character));
        response.onResponse(REQUEST_SUCCESS);
    }

    /** The frames written so far, oldest first. */
    public List<byte[]> getWrittenFrames() {
        return writtenFrames;
    }

    /** Stand-in only: the device sends a frame on a characteristic; nothing happens without a subscriber. */
    public void deviceNotify(String mac, UUID service, UUID character, byte[] value) {
        BleNotifyResponse subscriber = subscribers.get(key(mac, service, character));
        if (subscriber != null) {
            subscriber.onNotify(service, character, value);
        }
    }

    private static String key(String mac, UUID service, UUID character) {
        return mac + "/" + service + "/" + character;
    }
}
