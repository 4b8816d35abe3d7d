/*
 * Maps the one-byte acknowledgement code in device replies to a named result, with UNKONW for any
 * unrecognised code.
 */
package com.telnedor.oximetersdk.model.enums;

public enum  EnumAck {

    UNEXIST_FUNCTION((byte)0x00),
    SUCCESS((byte)0x01),
    FAIL((byte)0x02),
    UNKONW((byte)-1);


    byte value ;

    EnumAck(byte value){
        this.value = value;
    }

    public byte getValue(){
        return value;
    }

    /**
     * For example, 0x02 gives FAIL, while 0x03 or 0xFF gives UNKONW.
     */
    public static EnumAck getEnumAck(byte value){
        if (value == 0)    return UNEXIST_FUNCTION;
        else if (value == 1)    return SUCCESS;
        else if (value == 2)    return FAIL;
        return UNKONW;
    }
}
