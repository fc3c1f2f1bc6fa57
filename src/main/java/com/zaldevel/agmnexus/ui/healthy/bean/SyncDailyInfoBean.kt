/*
 * Holds a day's synced steps, calories and distance as nullable strings, read and written only
 * through explicit getters and setters.
 */
package com.zaldevel.agmnexus.ui.healthy.bean

class SyncDailyInfoBean {
    /*基础数据，距离，步数，卡路里 */
    private var steps: String? = "0"
    private var calories: String? = "0"
    private var distance: String? = "0"


    /**
     * Each argument defaults to "0", so a no-argument construction gives all zeros; an explicit
     * null is stored as null, and the setters accept null too.
     */
    constructor(steps: String? = "0", calories: String? = "0", distance: String? = "0") {
        this.steps = steps
        this.calories = calories
        this.distance = distance
    }


    fun getSteps(): String? {
        return steps
    }

    fun setSteps(steps: String?) {
        this.steps = steps
    }

    fun getCalories(): String? {
        return calories
    }

    fun setCalories(calories: String?) {
        this.calories = calories
    }

    fun getDistance(): String? {
        return distance
    }

    fun setDistance(distance: String?) {
        this.distance = distance
    }

    override fun toString(): String {
        return "SyncDailyInfoBean(steps='$steps', calories='$calories', distance='$distance')"
    }
}
