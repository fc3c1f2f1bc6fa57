/*
 * Sorts FitnessRTCOffsetBean items by powerOffRtcTime, largest first, because o2 is compared
 * before o1; other types throw ClassCastException.
 */
package com.zaldevel.ble.manager

import com.zaldevel.ble.bean.FitnessRTCOffsetBean

import java.util.Comparator

class ProcessRingAutoActiveSportSortedByDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as FitnessRTCOffsetBean).powerOffRtcTime,
            (o1 as FitnessRTCOffsetBean).powerOffRtcTime
        )
    }
}
