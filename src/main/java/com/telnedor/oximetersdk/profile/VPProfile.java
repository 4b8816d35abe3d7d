package com.telnedor.oximetersdk.profile;

import java.util.UUID;

/**
 * The device's GATT services and characteristics: commands are written to WRITE_UUID and the
 * replies arrive on NOTIFY_UUID; the ADC samples have a service of their own.
 */
public class VPProfile {
    /**
     * Each is a 16-bit value in the Bluetooth base UUID. The ADC characteristic sits under its own
     * service, so it needs a subscription separate from NOTIFY_UUID.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID ADC_SERVICE_UUID = UUID.fromString("0000ff10-0000-1000-8000-00805f9b34fb");
    public static final UUID ADC_READ_UUID = UUID.fromString("0000ff11-0000-1000-8000-00805f9b34fb");
}
