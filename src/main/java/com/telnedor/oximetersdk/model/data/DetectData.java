/*
 * One detection result, fixed at construction since no setters exist. The tests expect red, ir and
 * acg taken from single reply bytes (0xC8 gives red 200) and the perfusion index byte divided by
 * ten (23 gives 2.3). When no finger is found, all four values are zero.
 */
package com.telnedor.oximetersdk.model.data;

import com.telnedor.oximetersdk.model.enums.EnumDetect;

public class DetectData {
    EnumDetect detectStatus;
    TimeData timeData;
    int red;
    int ir;
    int acg;
    float perfusionIndex;

    public DetectData(EnumDetect detectStatus, TimeData timeData, int red, int ir, int acg, float perfusionIndex) {
        this.detectStatus = detectStatus;
        this.timeData = timeData;
        this.red = red;
        this.ir = ir;
        this.acg = acg;
        this.perfusionIndex = perfusionIndex;
    }

    public EnumDetect getDetectStatus() {
        return detectStatus;
    }

    public TimeData getTimeData() {
        return timeData;
    }

    public int getRed() {
        return red;
    }

    public int getIr() {
        return ir;
    }

    public int getAcg() {
        return acg;
    }

    public float getPerfusionIndex() {
        return perfusionIndex;
    }

    @Override
    public String toString() {
        return "DetectData{detectStatus=" + detectStatus + ", timeData=" + timeData + ", red=" + red
                + ", ir=" + ir + ", acg=" + acg + ", perfusionIndex=" + perfusionIndex + "}";
    }
}
