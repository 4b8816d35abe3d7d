package com.telnedor.oximetersdk.model.data;

import com.telnedor.oximetersdk.model.enums.EnumAck;

/** The status a reply carries; the other replies' data add their values to it. */
public class AckData {
    /**
     * Null until set; a status byte the SDK does not know gives UNKONW.
     */
    EnumAck ack;

    public EnumAck getAck() {
        return ack;
    }

    public void setAck(EnumAck ack) {
        this.ack = ack;
    }

    @Override
    public String toString() {
        return "AckData{ack=" + ack + "}";
    }
}
