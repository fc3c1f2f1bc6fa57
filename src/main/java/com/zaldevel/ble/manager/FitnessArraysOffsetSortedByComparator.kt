package com.zaldevel.ble.manager

import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.ble.bean.BaseBean

import java.util.Comparator

/**
 * Orders BaseBean items oldest first by date, each read through TimeUtils.string2Millis with DATA_TIME_FORMAT;
 * other element types throw ClassCastException.
 */
class FitnessArraysOffsetSortedByComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        TimeUtils.string2Millis(
            (o1 as BaseBean).date, FitnessRTCManager.DATA_TIME_FORMAT
        ),
        TimeUtils.string2Millis(
            (o2 as BaseBean).date, FitnessRTCManager.DATA_TIME_FORMAT
        )
    )
}
