/*
 * Identifies a fitness record by data type, timestamp and size.
 */
package com.zaldevel.ble.bean.berry;

import java.io.Serializable;

public class BerryFitnessIdBean implements Serializable {
    public int dataType;
    public long timestamp;
    public int size;

    public BerryFitnessIdBean() {
    }
}
