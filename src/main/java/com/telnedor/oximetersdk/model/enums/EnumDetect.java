/*
 * Names the finger-detection status byte that DataOprate reads from byte 3 of a reading packet.
 */
package com.telnedor.oximetersdk.model.enums;

public enum EnumDetect  {

    UNDETECT_UNFIND_FINGER((byte)0x00) ,
    DETECTING             ((byte)0x01) ,
    UNKONW                ((byte)0xFF) ;

    byte value ;
    EnumDetect(byte value){
        this.value = value;
    }

    public byte getValue(){
        return value;
    }

    /**
     * Returns EnumDetect despite its name; any byte other than 0 or 1 gives UNKONW.
     */
    public static EnumDetect getEnumBattery(byte value){
        if (value == 0) return UNDETECT_UNFIND_FINGER;
        else if (value == 1)    return DETECTING;
        return UNKONW;
    }

}
