package com.zaldevel.agmnexus.utils

import android.content.res.Resources
import android.content.res.TypedArray
import com.zaldevel.agmnexus.R

/**
 * Levels of the medals: the accumulated distance medals (km), and the run and ride medals (km),
 * whose first entries are won by one longest workout and the rest by the distance added up.
 */
object MedalLevelUtils {

    fun getTotalStepLevels(): List<Int> = listOf(100, 500, 1000)

    fun getRunMedalIcons(resources: Resources): TypedArray = resources.obtainTypedArray(R.array.run_medal_icons)

    fun getRunMedalNames(resources: Resources): Array<String> = resources.getStringArray(R.array.run_medal_names)

    fun getRunMedalLevels(): List<Double> = listOf(5.0, 10.0, 21.0975, 42.195, 100.0)

    fun getMaxRunMedalCount(): Int = 4

    fun getRideMedalIcons(resources: Resources): TypedArray = resources.obtainTypedArray(R.array.ride_medal_icons)

    fun getRideMedalNames(resources: Resources): Array<String> = resources.getStringArray(R.array.ride_medal_names)

    fun getRideMedalLevels(): List<Double> = listOf(20.0, 50.0, 100.0, 500.0)

    fun getMaxRideMedalCount(): Int = 3

    /** A level in km as the server counts distances, in cm. */
    fun convertDistance(km: Double): Double = km * 100_000
}
