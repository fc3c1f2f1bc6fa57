/*
 * Plain serializable holder for a measurement type and a start-or-stop flag.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class ActiveMeasureParamsBean implements Serializable {
    public int measureType;
    public boolean isStart;

    public ActiveMeasureParamsBean() {
    }
}
