/*
 * Holds one date's effective-standing samples and their frequency. The sample list starts empty.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EffectiveStandingBean implements Serializable {
    public String date;
    public int effectiveStandingFrequency;
    public List<Integer> effectiveStandingData = new ArrayList<>();

    public EffectiveStandingBean() {
    }
}
