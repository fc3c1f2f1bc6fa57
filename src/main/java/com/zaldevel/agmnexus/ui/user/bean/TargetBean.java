package com.zaldevel.agmnexus.ui.user.bean;

import com.zaldevel.agmnexus.utils.FitInfoStore;

/**
 * The user's goals and unit, kept in FitInfoStore. unit "0" is metric, any other value imperial.
 * distanceTarget is in km; distanceTargetMi is the same goal in whole miles.
 */
public class TargetBean {
    public String unit = "0";
    public String sleepTarget = "480";
    public String sportTarget = "8000";
    public String distanceTarget = "3";
    public String distanceTargetMi = "1";
    public String consumeTarget = "300";
    public String temperature = "0";

    /** The stored goals. */
    public TargetBean getData() {
        TargetBean data = new TargetBean();
        data.unit = FitInfoStore.INSTANCE.getUnit();
        data.sleepTarget = FitInfoStore.INSTANCE.getSleepTarget();
        data.sportTarget = FitInfoStore.INSTANCE.getSportTarget();
        data.distanceTarget = FitInfoStore.INSTANCE.getDistanceTarget();
        // Whole miles, truncated: 10 km gives 6.
        data.distanceTargetMi = String.valueOf((int) (Double.parseDouble(data.distanceTarget.trim()) / 1.61));
        data.consumeTarget = FitInfoStore.INSTANCE.getConsumeTarget();
        data.temperature = FitInfoStore.INSTANCE.getTemperature();
        return data;
    }

    /** Stores these goals. */
    public void saveData() {
        FitInfoStore.INSTANCE.setUnit(unit);
        FitInfoStore.INSTANCE.setSleepTarget(sleepTarget);
        FitInfoStore.INSTANCE.setSportTarget(sportTarget);
        FitInfoStore.INSTANCE.setDistanceTarget(distanceTarget);
        FitInfoStore.INSTANCE.setConsumeTarget(consumeTarget);
        FitInfoStore.INSTANCE.setTemperature(temperature);
    }
}
