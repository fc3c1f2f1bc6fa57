/*
 * Holds one day of ring sleep statistics as strings. Four getters derive the awake, light, deep
 * and REM percentages on each read, using one shared helper that divides each stage time by
 * sleepDuration. Two nested lists hold distribution and night-movement entries.
 */
package com.zaldevel.agmnexus.net.https.response

/**
 * 戒指的单天睡眠统计
 */
class RingSleepDayResponse {
    var userId: String = ""
    var date: String = ""
    var entryTime: String = ""
    var exitTime: String = ""
    /**
     * Denominator for all four percentage getters, so changing it changes every percentage on the
     * next read.
     */
    var sleepDuration: String = ""
    var timeInBedTime: String = ""
    var sleepLatency: String = ""
    var sleepEfficiency: String = ""
    var sleepScore: String = ""
    var yesterdaySleepScore: String = ""
    var awakeTime: String = ""
    /**
     * Recomputed from awakeTime and sleepDuration on every read, so assigned values are
     * overwritten. Truncates: 30 of 480 gives 6.25, read as 6. Empty or non-numeric strings, or a
     * zero duration, give 0.
     */
    var awakeTimePercentage: Int = 0
        get() {
            field = percentOfSleep(awakeTime)
            return field
        }
    var lightSleepTime: String = ""
    /**
     * Recomputed from lightSleepTime like awakeTimePercentage, so assigned values do not last.
     */
    var lightSleepTimePercentage: Int = 0
        get() {
            field = percentOfSleep(lightSleepTime)
            return field
        }
    var deepSleepTime: String = ""
    /**
     * Same recomputation, from deepSleepTime.
     */
    var deepSleepTimePercentage: Int = 0
        get() {
            field = percentOfSleep(deepSleepTime)
            return field
        }
    var rapidEyeMovementTime: String = ""
    /**
     * Same recomputation, from rapidEyeMovementTime.
     */
    var rapidEyeMovementTimePercentage: Int = 0
        get() {
            field = percentOfSleep(rapidEyeMovementTime)
            return field
        }
    var deviceType: String = ""
    var deviceVersion: String = ""
    var distributionList: MutableList<DistributionData> = mutableListOf()
    var nightMovementList: MutableList<NightMovementData> = mutableListOf()

    private fun percentOfSleep(part: String): Int {
        // The total is parsed first, so an unparsable sleepDuration gives 0 for every stage.
        val total = sleepDuration.toFloatOrNull() ?: return 0
        val value = part.toFloatOrNull() ?: return 0
        // Without this check, a positive part divided by 0f gives Infinity, which toInt turns into
        // Int.MAX_VALUE.
        if (total == 0f) return 0
        return (value / total * 100).toInt()
    }

    class DistributionData {
        var distributionType: String = ""
        var startTimestamp: String = ""
        var duration: String = ""
    }

    class NightMovementData {
        var movementsType: String = ""
        var startTimestamp: String = ""
        var duration: String = ""
    }
}
