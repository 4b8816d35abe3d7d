/*
 * Orientation reply: the AckData status plus the orientation the device reports after a read, or
 * echoes after a set, or UNKONW for a code it does not know.
 */
package com.telnedor.oximetersdk.model.data;

import com.telnedor.oximetersdk.model.enums.EnumUIOrientation;

public class UiOrientationData extends AckData {
    EnumUIOrientation enumUIOrientation;

    public EnumUIOrientation getEnumUIOrientation() {
        return enumUIOrientation;
    }

    public void setEnumUIOrientation(EnumUIOrientation enumUIOrientation) {
        this.enumUIOrientation = enumUIOrientation;
    }

    @Override
    public String toString() {
        return "UiOrientationData{ack=" + ack + ", enumUIOrientation=" + enumUIOrientation + "}";
    }
}
