package com.zaldevel.ble.manager;

/**
 * Dates of the daily (fitness) records.
 */
public class FitnessRTCManager {
    /**
     * Format of a record's date, as BaseBean.date holds it.
     */
    public static final String DATA_TIME_FORMAT = "yyyy-MM-dd";
}
