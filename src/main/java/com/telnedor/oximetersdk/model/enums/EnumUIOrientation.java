/*
 * Names the four screen orientations by the byte code the device uses; settingDeviceUIOrientation
 * sends getValue() as command byte 3, and replies are decoded back through getEnumUIOrientation.
 */
package com.telnedor.oximetersdk.model.enums;

public enum EnumUIOrientation {

    VERTICAL_ORDER          ((byte)0x01)    ,
    VERTICAL_REVERSE        ((byte)0x02)    ,
    HORIZONTAL_HANDLE_RIGHT ((byte)0x03)    ,
    HORIZONTAL_HANDLE_LEFT  ((byte)0x04)    ,

    UNKONW                  ((byte)0xFF)    ;

        byte value ;
        EnumUIOrientation(byte value){
        this.value = value;
        }

        public byte getValue(){
        return value;
        }

        /**
         * Codes outside 1 to 4 give UNKONW, for example 0x00 or 0x05.
         */
        public static EnumUIOrientation getEnumUIOrientation(byte value){
            if (value == 1)  return VERTICAL_ORDER;
            else if (value == 2)  return VERTICAL_REVERSE;
            else if (value == 3)  return HORIZONTAL_HANDLE_RIGHT;
            else if (value == 4)  return HORIZONTAL_HANDLE_LEFT;
        return UNKONW;
     }


}
