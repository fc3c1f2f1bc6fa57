package com.zaldevel.agmnexus.ui.user.bean;

import com.zaldevel.agmnexus.utils.SpUtils;

import formatting.UnitConverter;

/**
 * The user's goals and unit, kept in SpUtils. unit "0" is metric, any other value imperial.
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
        data.unit = SpUtils.INSTANCE.getUnit();
        data.sleepTarget = SpUtils.INSTANCE.getSleepTarget();
        data.sportTarget = SpUtils.INSTANCE.getSportTarget();
        data.distanceTarget = SpUtils.INSTANCE.getDistanceTarget();
        data.distanceTargetMi = UnitConverter.INSTANCE.kmToMiles(data.distanceTarget);
        data.consumeTarget = SpUtils.INSTANCE.getConsumeTarget();
        data.temperature = SpUtils.INSTANCE.getTemperature();
        return data;
    }

    /** Stores these goals. */
    public void saveData() {
        SpUtils.INSTANCE.setUnit(unit);
        SpUtils.INSTANCE.setSleepTarget(sleepTarget);
        SpUtils.INSTANCE.setSportTarget(sportTarget);
        SpUtils.INSTANCE.setDistanceTarget(distanceTarget);
        SpUtils.INSTANCE.setConsumeTarget(consumeTarget);
        SpUtils.INSTANCE.setTemperature(temperature);
    }
}
