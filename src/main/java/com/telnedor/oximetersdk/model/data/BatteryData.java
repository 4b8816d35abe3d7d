/*
 * Battery reply: the status inherited from AckData plus the device's charge state and level, which
 * the tests expect to equal the level byte unchanged, e.g. 100.
 */
package com.telnedor.oximetersdk.model.data;

import com.telnedor.oximetersdk.model.enums.EnumBattery;

public class BatteryData extends AckData {
    EnumBattery batteryStatus;
    int batterLevel;

    public EnumBattery getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(EnumBattery batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getBatterLevel() {
        return batterLevel;
    }

    public void setBatterLevel(int batterLevel) {
        this.batterLevel = batterLevel;
    }

    @Override
    public String toString() {
        return "BatteryData{ack=" + ack + ", batteryStatus=" + batteryStatus + ", batterLevel=" + batterLevel + "}";
    }
}
