/*
 * Names the battery status byte of a battery reply; SettingAndGetOprate reads it from byte 4.
 */
package com.telnedor.oximetersdk.model.enums;

public enum EnumBattery  {

    BATTERY_NORMAL      ((byte)0x01)     ,
    BATTERY_CHARING     ((byte)0x02)     ,
    BATTERY_FULL        ((byte)0x03)     ,
    BATTERY_LOW         ((byte)0x04)     ,
    UNKONW              ((byte)0xFF)     ;

    byte value ;
    EnumBattery(byte value){
        this.value = value;
    }

    public byte getValue(){
        return value;
    }

    /**
     * Only codes 1 to 4 are named; 0, 5 and 0xFF all return UNKONW, so an unknown status never
     * yields null.
     */
    public static EnumBattery getEnumBattery(byte value){
        if (value == 1) return BATTERY_NORMAL;
        else if (value == 2)    return BATTERY_CHARING;
        else if (value == 3)    return BATTERY_FULL;
        else if (value == 4)    return BATTERY_LOW;
        return UNKONW;
    }


}
