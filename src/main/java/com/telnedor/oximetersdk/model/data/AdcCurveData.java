/*
 * Carries one frame's decoded ADC samples as signed ints; setValue keeps the caller's array
 * itself, not a copy.
 */
package com.telnedor.oximetersdk.model.data;

import java.util.Arrays;

public class AdcCurveData {
    int[] value;

    public int[] getValue() {
        return value;
    }

    public void setValue(int[] value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AdcCurveData{value=" + Arrays.toString(value) + "}";
    }
}
