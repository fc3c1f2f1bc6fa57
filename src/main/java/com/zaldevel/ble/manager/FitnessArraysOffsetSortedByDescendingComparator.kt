/*
 * Orders FitnessRTCOffsetBean items newest first by swapping powerOffRtcTime in compareValues;
 * other element types throw ClassCastException.
 */
package com.zaldevel.ble.manager

import com.zaldevel.ble.bean.FitnessRTCOffsetBean

import java.util.Comparator

class FitnessArraysOffsetSortedByDescendingComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T) = compareValues(
            (o2 as FitnessRTCOffsetBean).powerOffRtcTime,
            (o1 as FitnessRTCOffsetBean).powerOffRtcTime
    )
}
