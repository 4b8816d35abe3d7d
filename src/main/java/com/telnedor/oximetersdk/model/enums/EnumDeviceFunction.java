/*
 * Marks whether a device feature is supported, held as an int rather than a byte.
 */
package com.telnedor.oximetersdk.model.enums;

public enum EnumDeviceFunction {


    UNSUPPORT   (0)  ,
    SUPPORT     (1)  ,
    UNKONW      (0xFF);

    int value;

    EnumDeviceFunction(int value){
        this.value = value;
    }


    public int getValue(){
        return value;
    }

    /**
     * Anything other than 0 or 1, including 0xFF, returns UNKONW.
     */
    public static EnumDeviceFunction getEnumDeviceFunction(int value){
        if (value == 0) return UNSUPPORT;
        else if (value == 1)    return SUPPORT;
        return UNKONW;
    }

}
