/*
 * Models one workout as a LitePal row with up to four report objects attached: app-tracked pace
 * and speed data, an indoor and an outdoor report that share the ExerciseReport type, and a
 * swimming report. Every report field is nullable and starts null, so a workout may carry none of
 * them. The summary values (data source, start and end time, calories, duration) are Ints, while
 * the report details are strings. ExerciseAuxiliary has no fields and does not extend
 * LitePalSupport, unlike the other report types. clone() returns a SportModleInfo by casting the
 * result of super.clone().
 */
package com.zaldevel.agmnexus.db.model.sport

import org.litepal.crud.LitePalSupport

/**
 * One workout record of a user (LitePal row; the per-kind reports are rows of their own, read with
 * it eagerly, and are sent to and read from the server). sportTime and sportEndTime are in seconds.
 */
class SportModleInfo : LitePalSupport(), Cloneable {
    var userId: String = ""
    var sportId: String = ""
    var dataSources: Int = 0
    var exerciseType: String = ""
    var sportTime: Int = 0
    var sportEndTime: Int = 0
    var date: String = ""
    var isUpLoad: Boolean = false
    var burnCalories: Int = 0
    var sportDuration: Int = 0
    var exerciseApp: ExerciseApp? = null
    var exerciseAuxiliary: ExerciseAuxiliary? = null
    var exerciseIndoor: ExerciseReport? = null
    var exerciseOutdoor: ExerciseReport? = null
    var exerciseSwimming: ExerciseSwimming? = null

    /**
     * Marking the class Cloneable lets the inherited clone run without CloneNotSupportedException,
     * and the cast spares callers a cast of their own.
     */
    public override fun clone(): SportModleInfo = super.clone() as SportModleInfo

    /**
     * Pace and speed data of a workout tracked by the app: average, max and min pace, average and
     * max speed, the pace and speed series, mileage and map data, all as strings.
     */
    class ExerciseApp : LitePalSupport() {
        var avgPace: String = ""
        var avgSpeed: String = ""
        var maxPace: String = ""
        var minPace: String = ""
        var maxSpeed: String = ""
        var paceDatas: String = ""
        var speedDatas: String = ""
        var fullSpeedDatas: String = ""
        var sportsMileage: String = ""
        var mapData: String = ""
    }

    class ExerciseAuxiliary

    /**
     * The same type backs both exerciseIndoor and exerciseOutdoor, so adding or renaming a field
     * here changes both reports. It holds heart rate, distance, pace, steps, height, rise and
     * decline, GPS data and the time in each heart rate zone.
     */
    class ExerciseReport : LitePalSupport() {
        var recordPointSportData: String = ""
        var recordPointVersion: String = ""
        var reportAvgHeart: String = ""
        var reportMaxHeart: String = ""
        var reportMinHeart: String = ""
        var reportDistance: String = ""
        var reportFastPace: String = ""
        var reportSlowestPace: String = ""
        var reportMaxStepSpeed: String = ""
        var reportTotalStep: String = ""
        var reportAvgHeight: String = ""
        var reportCumulativeDecline: String = ""
        var reportCumulativeRise: String = ""
        var gpsMapDatas: String = ""
        var gpsUnixDatas: String = ""
        var reportHeartLimitTime: String = ""
        var reportHeartAnaerobic: String = ""
        var reportHeartAerobic: String = ""
        var reportHeartFatBurning: String = ""
        var reportHeartWarmUp: String = ""
    }

    /**
     * Swimming report: distance, fastest and slowest pace, average and best SWOLF, stroke
     * frequency, counts of swims and turns, pool width and GPS data, all as strings.
     */
    class ExerciseSwimming : LitePalSupport() {
        var recordPointSportData: String = ""
        var recordPointVersion: String = ""
        var reportDistance: String = ""
        var reportFastPace: String = ""
        var reportSlowestPace: String = ""
        var averageSwolf: String = ""
        var bestSwolf: String = ""
        var description: String = ""
        var maximumStrokeFrequency: String = ""
        var numberOfSwims: String = ""
        var numberOfTurns: String = ""
        var poolWidth: String = ""
        var gpsMapDatas: String = ""
    }
}
