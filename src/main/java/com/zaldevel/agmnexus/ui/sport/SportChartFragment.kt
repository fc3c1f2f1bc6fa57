/*
 * Shows the charts and summary figures of one finished workout, read from
 * Global.getCurrentSportInfo() when initData runs. initData picks a layout by dataSources and, for
 * value 2, by the first SportParsing type test that matches. It parses the stored record points
 * through DevSportManager, reveals chart cards with showChartCards and fills their text slots.
 * showChartCards passes the records to updateRecordChart, which averages long series into 16 or 17
 * buckets or pads short ones to 16 with expandRecords, then feeds six charts. Swim entries take
 * the same path through updateSwimChart and expandSwimRecords into two charts. sportInfo must be
 * set before either chart method runs, and noData decides whether getChartBitmap returns an image.
 */
package com.zaldevel.agmnexus.ui.sport

import android.graphics.Bitmap
import android.view.View
import app.ui.binding.DashboardBinding
import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DensityUtils
import com.zaldevel.agmnexus.utils.SpannableStringTool
import com.zaldevel.agmnexus.utils.manager.DevSportManager
import com.zaldevel.agmnexus.viewmodel.SportModel
import com.zaldevel.ble.bean.DevSportInfoBean
import com.zaldevel.ble.parsing.SportParsing
import com.zaldevel.ble.utils.UnitConversionUtils

/**
 * Each chart card is one section of DashboardBinding. statsSection holds pace, footerSection
 * speed, actionSection cadence, chartSection heart rate, summarySection calories and headerSection
 * altitude. detailSection and bottomSection hold the swim stroke and SWOLF charts.
 */
class SportChartFragment : Hilt_SportChartFragment<DashboardBinding, SportModel>(DashboardBinding::inflate, SportModel::class.java) {
    /**
     * Assigned only in initData. updateRecordChart and updateSwimChart dereference it with !!, so
     * they may run only after initData has stored a non-null record.
     */
    private var sportInfo: SportModleInfo? = null

    /**
     * Pads a list of 1 to 16 samples up to exactly 16 by inserting copies of existing entries,
     * changing the caller's list in place. Each copy is placed next to its source, so sample order
     * is kept. Traced with three samples a, b, c and expansionNum 13, the result is five a, four b
     * and seven c. The list must not be empty, because the last entry is read whenever the insert
     * index passes the end.
     */
    fun expandRecords(
        list: ArrayList<DevSportInfoBean.RecordPointSportData>,
        expansionNum: Int
    ) {
        // Every pass while the size is under 16 adds at least one entry, and expansionNum is 16
        // minus the size, so the loop cannot stop short of 16. A list that already has 16 entries
        // gets expansionNum 0 and is left unchanged.
        for (i in 0 until expansionNum) {
            if (list.size < 16) {
                // Odd positions 1, 3, 5 and so on, counted on the list as it grows, so the
                // duplicates spread out from the front instead of piling onto a single sample.
                val index = i * 2 + 1
                if (index < list.size) {
                    // The entry at index is copied into the same position, which pushes the
                    // original one step to the right and leaves the two copies adjacent.
                    list.add(index, list[index])
                } else if (index == list.size) {
                    // When the index lands exactly at the end, the last entry is duplicated by
                    // appending it.
                    list.add(list[list.size - 1])
                } else {
                    // Once the index has run past the end, the last entry is duplicated, the list
                    // is reversed, and padding continues from the other end. With [a,b,c] this
                    // happens at size 7, when the computed index is 7.
                    list.add(list.size - 1, list[list.size - 1])
                    list.reverse()
                    // The recursive call is given exactly the count still missing. Reversing again
                    // afterwards restores the original direction, so the outer loop finds the list
                    // already at 16 and adds nothing more.
                    expandRecords(list, 16-list.size)
                    list.reverse()
                }
            }
        }
    }

    /**
     * Uses the same padding rules as expandRecords, applied to swim entries. It fills the caller's
     * list up to 16 in place, keeps the entry order and requires a non-empty list.
     */
    fun expandSwimRecords(
        list: ArrayList<DevSportInfoBean.DeviceSportSwimEntity>,
        expansionNum: Int, need: Boolean
    ) {
        for (i in 0 until expansionNum) {
            if (list.size < 16) {
                val index = i * 2 + 1
                if (index < list.size) {
                    list.add(index, list[index])
                } else if (index == list.size) {
                    list.add(list[list.size - 1])
                } else {
                    list.add(list.size - 1, list[list.size - 1])
                    list.reverse()
                    expandSwimRecords(list, 16-list.size, need)
                    list.reverse()
                }
            }
        }
    }

    /**
     * Returns null when initData flagged the record as having no data, or when the view binding is
     * not available. Otherwise it captures the card list as a Bitmap.
     */
    fun getChartBitmap(): Bitmap? {
        if (noData) {
            return null
        }
        if (!hasBinding())
            return null
        // Captures the whole listLayout container, so the image contains whichever chart sections
        // initData made visible.
        return DensityUtils.captureBitmap(binding.listLayout)
    }

    /**
     * Set to true by initData when there is no current record or the data required for the chosen
     * exercise type is missing. No code in this class ever sets it back to false.
     */
    private var noData = false

    /**
     *  所有图表列表
     *  0: 配速 平均配速 最慢配速 最快配速 图表
     *  1: 速度 平均速度 最高速度 图表
     *  2: 步频 平均步频 步幅 最高步频 图表
     *  3: 数据 平均心率 最低心率 最高心率
     *  4：数据 卡路里 总卡路里
     *  5: 数据 平均高度 累计爬坡 累计下降
     */
    fun updateRecordChart(deviceSportList: ArrayList<DevSportInfoBean.RecordPointSportData>?) {
        // A null or empty list still gives all six charts 16 points. The x positions are spread
        // evenly, and every y value is 0.
        if (deviceSportList.isNullOrEmpty()) {
            // 如果没有有效数据，显示 0 基准线
            val exerciseTime = sportInfo!!.sportDuration
            // For example, a sportDuration of 960 gives 960 / 60 / 16 = 1.0, so the points sit at
            // x = 1 to 16. The first point is one step in, not at 0.
            val interval = exerciseTime / 60.00 / 16
            val xValues = ArrayList<Double>()
            val yValuesHeartRate = ArrayList<Double>()
            val yValuesSpeed = ArrayList<Double>()
            val yValuesCadence = ArrayList<Double>()
            val yValuesPace = ArrayList<Double>()
            val yValuesAltitude = ArrayList<Double>()
            val yValuesCalories = ArrayList<Double>()

            for (i in 0 until 16) {
                xValues.add((i + 1) * interval)
                yValuesHeartRate.add(0.0)
                yValuesSpeed.add(0.0)
                yValuesCadence.add(0.0)
                yValuesPace.add(0.0)
                yValuesAltitude.add(0.0)
                yValuesCalories.add(0.0)
            }

            // All six charts get the zero baseline, including sections that stay hidden because
            // showChartCards did not reveal them.
            binding.chartSection.chart.setData(xValues, yValuesHeartRate)
            binding.statsSection.chart.setData(xValues, yValuesPace)
            binding.actionSection.chartView.setData(xValues, yValuesCadence)
            binding.footerSection.chart.setData(xValues, yValuesSpeed)
            binding.summarySection.chart.setData(xValues, yValuesCalories)
            binding.headerSection.chart.setData(xValues, yValuesAltitude)
            return
        }


        AppUtils.safeRun {
            // There are three layouts. More than 16 samples are averaged into buckets. From 1 to
            // 16 samples, each one is plotted as its own point after padding. The empty case has
            // already returned above.
            if (deviceSportList.size > 16) {
                // The bucket size is the integer quotient, and remainder is the number of samples
                // left over after 16 full buckets. With 330 samples the bucket size is 20 and the
                // remainder is 10.
                val intervalBlockNum = deviceSportList.size / 16
                val remainder = deviceSportList.size % 16

                // Leftovers that are small next to the bucket size are dropped. With 321 samples,
                // 1 / 20 = 0.05, so the last sample is ignored and 16 points are plotted. With 330
                // samples, 10 / 20 = 0.5, which takes the 17-point branch. From 17 to 31 samples
                // the bucket size is 1, so any remainder leads to 17 points.
                if (remainder * 1.0f / intervalBlockNum < 0.1) {
                    // With no tail point, the 16 x positions divide sportDuration / 60 evenly, the
                    // same as in the empty case.
                    val exerciseTime = sportInfo!!.sportDuration / 60.00 / 16
                    val xValues = ArrayList<Double>()
                    for (i in 0 until 16) {
                        xValues.add((i + 1) * exerciseTime)
                    }

                    val yValuesHeartRate = ArrayList<Double>()
                    val yValuesSpeed = ArrayList<Double>()
                    val yValuesCadence = ArrayList<Double>()
                    val yValuesPace = ArrayList<Double>()
                    val yValuesAltitude = ArrayList<Double>()
                    val yValuesCalories = ArrayList<Double>()

                    for (i in 0 until 16) {
                        var distanceSum = 0.0
                        // Bucket i covers indices [i * intervalBlockNum, (i + 1) *
                        // intervalBlockNum). With remainder 0, the last bucket ends exactly at the
                        // list size.
                        val startIndex = i * intervalBlockNum
                        val endIndex = ((i + 1) * intervalBlockNum)

                        var heartRateSum = 0.0
                        var altitudeSum = 0.0
                        var caloriesSum = 0.0

                        var heartRateCount = 0
                        var distanceSize = 0
                        var altitudeCount = 0
                        var stepSum = 0
                        var cadenceSize = 0
                        var caloriesCount = 0

                        for (idx in startIndex until endIndex) {
                            val sportData = deviceSportList[idx]
                            heartRateSum += sportData.heart
                            distanceSum += sportData.distance
                            // The plotted altitude of a sample is altitude plus height when
                            // heightType is 1, and altitude minus height for any other heightType.
                            // For example, altitude 50 with height 3 gives 53 or 47.
                            altitudeSum += sportData.altitude + if (sportData.heightType == 1) sportData.height else -sportData.height
                            stepSum += sportData.step
                            caloriesSum += sportData.cal

                            // Count non-zero values for averaging
                            if (sportData.heart != 0) heartRateCount++
                            if (sportData.distance != 0.0) distanceSize++
                            if ((sportData.altitude + if (sportData.heightType == 1) sportData.height else -sportData.height).toDouble() != 0.0) altitudeCount++
                            if (sportData.step != 0) cadenceSize++
                            if (sportData.cal != 0) caloriesCount++
                        }

                        // Avoid division by zero
                        if (heartRateCount == 0) heartRateCount = 1
                        if (distanceSize == 0) distanceSize = 1
                        if (altitudeCount == 0) altitudeCount = 1
                        if (cadenceSize == 0) cadenceSize = 1
                        if (caloriesCount == 0) caloriesCount = 1

                        // Averages use only samples with a non-zero value; for altitude that is the
                        // height-adjusted value of each sample. A count
                        // forced to 1 above only happens when the matching sum is 0, so that point
                        // plots 0.
                        yValuesHeartRate.add(heartRateSum / heartRateCount)
                        // In imperial mode the averaged metres are multiplied by 3.28084. For
                        // example, 100 becomes 328.084.
                        yValuesAltitude.add(altitudeSum / altitudeCount * if (AppUtils.unitType() == 0) 1.0 else 3.28084) // 高度 ft = m * 3.28084
                        yValuesCalories.add(caloriesSum / caloriesCount)

                        // Speed averages distance over the samples with non-zero distance and
                        // scales it by 360 / 1000. Take a 20-sample bucket where 16 samples have
                        // distance 25: the sum is 400 and the average is 25, giving 9.0. In
                        // imperial mode this is divided by 1.61, giving about 5.59.
                        if (distanceSum == 0.0) {
                            yValuesSpeed.add(0.0) // 避免除零
                        } else {
                            // 公制单位是公里，英制单位是英里。 1公里 = 1 * 0.6213英里
                            yValuesSpeed.add(
                                distanceSum / distanceSize * 360.0 / 1000.0 / if (AppUtils.unitType() == 0) 1.0 else 1.61
                            )

                        }

                        // Unlike speed, pace divides by the full bucket size, including samples
                        // with zero distance. A bucket with distance zero plots 0 on both charts.
                        if (distanceSum == 0.0) {
                            yValuesPace.add(0.0) // 避免除零
                        } else {
                            // 公制单位是公里，英制单位是英里。 1公里 = 1 * 0.6213英里
                            // 转公里或英里。
                            val distanceInUnit = distanceSum / intervalBlockNum / 1000f / if (AppUtils.unitType() == 0) 1.0 else 1.61
                            // For the same bucket, 400 / 20 / 1000 = 0.02, and 10 / 0.02 = 500.
                            // toInt then truncates any fraction.
                            val oneMinutePace = 10 / distanceInUnit
                            val pace = oneMinutePace.toInt()
                            // Values that DevSportManager.isInvalidPace rejects are plotted as 0,
                            // not dropped, so the x and y lists keep the same length.
                            if (DevSportManager.isInvalidPace(pace)) {
                                yValuesPace.add(0.0)
                            } else {
                                yValuesPace.add(pace.toDouble())
                            }
                        }
                        // stepSum is converted to Double before dividing, so 25 steps over 2
                        // non-zero samples give 12.5 * 6.0 = 75.0.
                        yValuesCadence.add(stepSum.toDouble() / cadenceSize * 6.0)
                    }
                    // The six series line up with the 16 x positions. Each series is handed to its
                    // section's chart whether or not that section is visible.
                    binding.chartSection.chart.setData(xValues, yValuesHeartRate)
                    binding.statsSection.chart.setData(xValues, yValuesPace)
                    binding.actionSection.chartView.setData(xValues, yValuesCadence)
                    binding.footerSection.chart.setData(xValues, yValuesSpeed)
                    binding.summarySection.chart.setData(xValues, yValuesCalories)
                    binding.headerSection.chart.setData(xValues, yValuesAltitude)
                } else {
                    // Dividing by 17 leaves room for a seventeenth point after the 16 evenly
                    // spaced ones. With a sportDuration of 1020, the spacing is 1020 / 60 / 17 =
                    // 1.0.
                    val exerciseTime = sportInfo!!.sportDuration / 60.00 / 17
                    val xValues = ArrayList<Double>()
                    for (i in 0 until 16) {
                        xValues.add((i + 1) * exerciseTime)
                    }
                    // The tail point sits after the sixteenth point, offset by remainder / 60 and
                    // not by a full step. With spacing 1.0 and remainder 6, it lands at 16 + 0.1 =
                    // 16.1.
                    xValues.add(remainder * 1.0 / 60 + exerciseTime * 16)

                    val yValuesHeartRate = ArrayList<Double>()
                    val yValuesSpeed = ArrayList<Double>()
                    val yValuesCadence = ArrayList<Double>()
                    val yValuesPace = ArrayList<Double>()
                    val yValuesAltitude = ArrayList<Double>()
                    val yValuesCalories = ArrayList<Double>()

                    // The first 16 buckets are built exactly as in the branch above. Only the
                    // extra tail bucket differs.
                    for (i in 0 until 16) {
                        var distanceSum = 0.0
                        val startIndex = i * intervalBlockNum
                        val endIndex = ((i + 1) * intervalBlockNum)

                        var heartRateSum = 0.0
                        var altitudeSum = 0.0
                        var caloriesSum = 0.0

                        var heartRateCount = 0
                        var distanceSize = 0
                        var altitudeCount = 0
                        var stepSum = 0
                        var cadenceSize = 0
                        var caloriesCount = 0

                        for (idx in startIndex until endIndex) {
                            val sportData = deviceSportList[idx]
                            heartRateSum += sportData.heart
                            distanceSum += sportData.distance
                            altitudeSum += sportData.altitude + if (sportData.heightType == 1) sportData.height else -sportData.height
                            stepSum += sportData.step
                            caloriesSum += sportData.cal

                            // Count non-zero values for averaging
                            if (sportData.heart != 0) heartRateCount++
                            if (sportData.distance != 0.0) distanceSize++
                            if ((sportData.altitude + if (sportData.heightType == 1) sportData.height else -sportData.height).toDouble() != 0.0) altitudeCount++
                            if (sportData.step != 0) cadenceSize++
                            if (sportData.cal != 0) caloriesCount++
                        }

                        // Avoid division by zero
                        if (heartRateCount == 0) heartRateCount = 1
                        if (distanceSize == 0) distanceSize = 1
                        if (altitudeCount == 0) altitudeCount = 1
                        if (cadenceSize == 0) cadenceSize = 1
                        if (caloriesCount == 0) caloriesCount = 1

                        yValuesHeartRate.add(heartRateSum / heartRateCount)
                        yValuesAltitude.add(altitudeSum / altitudeCount *  if (AppUtils.unitType() == 0) 1.0 else 3.28084) // 高度 ft = m * 3.28084
                        yValuesCalories.add(caloriesSum / caloriesCount)

                        if (distanceSum == 0.0) {
                            yValuesSpeed.add(0.0) // 避免除零
                        } else {
                            // 公制单位是公里，英制单位是英里。 1公里 = 1 * 0.6213英里
                            yValuesSpeed.add(
                                distanceSum / distanceSize * 360.0 / 1000.0 / if (AppUtils.unitType() == 0) 1.0 else 1.61
                            )
                        }

                        if (distanceSum == 0.0) {
                            yValuesPace.add(0.0) // 避免除零
                        } else {
                            // 公制单位是公里，英制单位是英里。 1公里 = 1 * 0.6213英里
                            // 转公里或英里。
                            val distanceInUnit = distanceSum / intervalBlockNum / 1000f / if (AppUtils.unitType() == 0) 1.0 else 1.61
                            val oneMinutePace = 10 / distanceInUnit

                            val pace = oneMinutePace.toInt()
                            if (DevSportManager.isInvalidPace(pace)) {
                                yValuesPace.add(0.0)
                            } else {
                                yValuesPace.add(pace.toDouble())
                            }
                        }
                        yValuesCadence.add(stepSum.toDouble() / cadenceSize * 6.0)
                    }

                    // The tail bucket covers the leftover samples and gets the same per-metric
                    // averaging as the full buckets.
                    var distanceSum = 0.0
                    val startIndex = 16 * intervalBlockNum
                    // Because 16 * intervalBlockNum + remainder equals the list size, the tail
                    // reaches exactly the last sample.
                    val endIndex = startIndex + remainder

                    var heartRateSum = 0.0
                    var altitudeSum = 0.0
                    var stepSum = 0
                    var heartRateCount = 0
                    var distanceSize = 0
                    var altitudeCount = 0
                    var cadenceSize = 0
                    var caloriesSum = 0.0
                    var caloriesCount = 0

                    for (idx in startIndex until endIndex) {
                        val sportData = deviceSportList[idx]
                        distanceSum += sportData.distance
                        heartRateSum += sportData.heart
                        altitudeSum += sportData.altitude + if (sportData.heightType == 1) sportData.height else -sportData.height
                        stepSum += sportData.step
                        caloriesSum += sportData.cal

                        if (sportData.heart != 0) heartRateCount++
                        if (sportData.distance != 0.0) distanceSize++
                        if ((sportData.altitude + if (sportData.heightType == 1) sportData.height else -sportData.height).toDouble() != 0.0) {
                            altitudeCount++
                        }
                        if (sportData.step != 0) {
                            cadenceSize++
                        }
                        if (sportData.cal != 0) {
                            caloriesCount++
                        }
                    }

                    // As with the full buckets, a count of 0 only occurs when the matching sum is
                    // 0. Raising it to 1 therefore makes that tail value plot as 0, with no
                    // division by zero.
                    if (heartRateCount == 0) {
                        heartRateCount = 1
                    }
                    if (distanceSize == 0) {
                        distanceSize = 1
                    }
                    if (altitudeCount == 0) {
                        altitudeCount = 1
                    }
                    if (cadenceSize == 0) {
                        cadenceSize = 1
                    }
                    if (caloriesCount == 0) {
                        caloriesCount = 1
                    }

                    yValuesHeartRate.add(heartRateSum / heartRateCount)
                    yValuesAltitude.add(altitudeSum / altitudeCount * if (AppUtils.unitType() == 0) 1.0 else 3.28084) // 高度 ft = m * 3.28084
                    yValuesCalories.add(caloriesSum / caloriesCount)

                    if (distanceSum == 0.0) {
                        yValuesSpeed.add(0.0) // 避免除零
                    } else {
                        // 公制单位是公里，英制单位是英里。 1公里 = 1 * 0.6213英里
                        yValuesSpeed.add(
                            distanceSum / distanceSize * 360.0 / 1000.0 / if (AppUtils.unitType() == 0) 1.0 else 1.61
                        )
                    }

                    if (distanceSum == 0.0) {
                        yValuesPace.add(0.0) // 避免除零
                    } else {
                        // 公制单位是公里，英制单位是英里。 1公里 = 1 * 0.6213英里
                        // 转公里或英里。
                        val distanceInUnit = distanceSum / remainder / 1000f / if (AppUtils.unitType() == 0) 1.0 else 1.61
                        // The tail pace divides by remainder, while speed and the averages divide
                        // by their own non-zero counts within the tail.
                        val oneMinutePace = 10 / distanceInUnit
                        // For example, 6 tail samples with a total distance of 120 give 120 / 6 /
                        // 1000 = 0.02, which is a pace of 500.
                        val pace = oneMinutePace.toInt()
                        if (DevSportManager.isInvalidPace(pace)) {
                            yValuesPace.add(0.0)
                        } else {
                            yValuesPace.add(pace.toDouble())
                        }
                    }

                    // The tail's cadence divides only by the samples that had steps, matching the
                    // full buckets.
                    yValuesCadence.add(stepSum.toDouble() / cadenceSize * 6.0)
                    // Each series here has 17 values, and xValues also has 17 entries.
                    binding.chartSection.chart.setData(xValues, yValuesHeartRate)
                    binding.statsSection.chart.setData(xValues, yValuesPace)
                    binding.actionSection.chartView.setData(xValues, yValuesCadence)
                    binding.footerSection.chart.setData(xValues, yValuesSpeed)
                    binding.summarySection.chart.setData(xValues, yValuesCalories)
                    binding.headerSection.chart.setData(xValues, yValuesAltitude)
                }
            } else {
                val xValues = ArrayList<Double>()
                val yValuesHeartRate = ArrayList<Double>()
                val yValuesSpeed = ArrayList<Double>()
                val yValuesCadence = ArrayList<Double>()
                val yValuesPace = ArrayList<Double>()
                val yValuesAltitude = ArrayList<Double>()
                val yValuesCalories = ArrayList<Double>()

                // After expandRecords there are always 16 samples, so these 16 x positions match
                // one point per sample.
                val exerciseTime = sportInfo!!.sportDuration / 60.00 / 16
                for (i in 0 until 16) {
                    xValues.add((i + 1) * exerciseTime)
                }
                // Padding changes the list that was passed in. The caller's records therefore hold
                // 16 entries after this call.
                expandRecords(deviceSportList, 16-deviceSportList.size)

                // Each sample is plotted on its own, with no averaging. The accumulators below
                // start at 0 on every pass, so each one holds just this sample's value.
                for (i in 0 until deviceSportList.size) {
                    val sportData = deviceSportList[i]
                    var heart = 0.0
                    var distance = 0.0
                    var altitude = 0.0
                    var cadence = 0.0
                    var calories = 0.0

                    heart += (sportData.heart)
                    distance += (sportData.distance)
                    altitude += sportData.altitude + if (sportData.heightType == 1) sportData.height else -sportData.height
                    cadence += sportData.step
                    calories += (sportData.cal)

                    yValuesHeartRate.add(heart)
                    yValuesAltitude.add(altitude * if (AppUtils.unitType() == 0) 1.0 else 3.28084) // 高度 ft = m * 3.28084
                    yValuesCalories.add(calories)
                    // A single sample with distance 25 gives a speed of 25 * 360 / 1000 = 9.0, or
                    // about 5.59 in imperial mode.
                    if (distance == 0.0) {
                        yValuesSpeed.add(0.0) // 避免除零
                    } else {
                        // 公制单位是公里，英制单位是英里。 1公里 = 1 * 0.6213英里
                        yValuesSpeed.add(distance * 360.0 / 1000.0 / if (AppUtils.unitType() == 0) 1.0 else 1.61)
                    }


                    if (distance == 0.0) {
                        yValuesPace.add(0.0) // 避免除零
                    } else {
                        // 公制单位是公里，英制单位是英里。 1公里 = 1 * 0.6213英里
                        // 转公里或英里。
                        val distanceInUnit = distance / 1000f / if (AppUtils.unitType() == 0) 1.0 else 1.61
                        // For distance 20, 20 / 1000 = 0.02 and 10 / 0.02 = 500. A smaller
                        // distance gives a larger pace value.
                        val oneMinutePace = 10 / distanceInUnit
                        val onePace = oneMinutePace.toInt()
                        if (DevSportManager.isInvalidPace(onePace)) {
                            yValuesPace.add(0.0)
                        } else {
                            yValuesPace.add(onePace.toDouble())
                        }
                    }
                    // Steps per sample times 6, so a sample with 15 steps plots 90.
                    yValuesCadence.add(cadence * 6.0)
                }
                binding.chartSection.chart.setData(xValues, yValuesHeartRate)
                binding.statsSection.chart.setData(xValues, yValuesPace)
                binding.actionSection.chartView.setData(xValues, yValuesCadence)
                binding.footerSection.chart.setData(xValues, yValuesSpeed)
                binding.summarySection.chart.setData(xValues, yValuesCalories)
                binding.headerSection.chart.setData(xValues, yValuesAltitude)
            }
        }
    }

    /**
     * 游泳数据显示
     */
    private fun updateSwimChart(data: ArrayList<DevSportInfoBean.DeviceSportSwimEntity>?, isShowSwolf: Boolean = true) {
        // The stroke section is always shown for swim data. The SWOLF section appears only when
        // isShowSwolf is true, and nothing here hides it again when the flag is false.
        binding.detailSection.root.visibility = View.VISIBLE
        if (isShowSwolf)
            binding.bottomSection.root.visibility = View.VISIBLE

        // With no entries, both swim charts get 16 points at 0, spaced like the record charts.
        if (data.isNullOrEmpty()) {
            // 如果没有有效数据，显示 0 基准线
            val exerciseTime = sportInfo!!.sportDuration / 60.00 / 16
            val xValues = ArrayList<Double>()

            for (i in 0 until 16) {
                xValues.add((i + 1) * exerciseTime)
            }

            val yValuesCadence = ArrayList<Double>()
            val yValuesPace = ArrayList<Double>()
            for (i in 0 until 16) {
                yValuesCadence.add(0.0) // 填充 0 值
                yValuesPace.add(0.0) // 填充 0 值
            }

            binding.detailSection.chartView.setData(xValues, yValuesCadence)
            // The SWOLF chart receives data even when its section was not made visible.
            binding.bottomSection.chart.setData(xValues, yValuesPace)
            return
        }

        AppUtils.safeRun {
            // Uses the same 16-or-17 bucket choice as updateRecordChart. For example, 40 entries
            // give a bucket size of 2 and a remainder of 8, and 8 / 2 = 4.0 selects the 17-point
            // layout.
            if (data.size > 16) {
                val intervalBlockNum = data.size / 16
                val remainder = data.size % 16

                if (remainder * 1.0f / intervalBlockNum < 0.1) {
                    val exerciseTime = sportInfo!!.sportDuration / 60.00 / 16
                    val xValues = ArrayList<Double>()
                    for (i in 0 until 16) {
                        xValues.add((i+1) * exerciseTime)
                    }

                    val yValuesCadence = ArrayList<Double>()
                    val yValuesPace = ArrayList<Double>()
                    for (i in 0 until 16) {
                        // Both values are summed over every entry in the bucket, including zeros.
                        // Dividing by the bucket size averages all entries, not only the non-zero
                        // ones.
                        var distanceSum = 0
                        var pace = 0.0
                        val startIndex = i * intervalBlockNum
                        val endIndex = ((i + 1) * intervalBlockNum)
                        for (idx in startIndex until endIndex) {
                            distanceSum += data[idx].swipe
                            pace += data[idx].swolf
                        }
                        // swipe and swolf are both averaged over the bucket size. A 2-entry
                        // bucket with swolf 30 and 32 plots 31.
                        yValuesCadence.add(distanceSum * 1.0 / intervalBlockNum)
                        yValuesPace.add(pace / intervalBlockNum)
                    }
                    binding.detailSection.chartView.setData(xValues, yValuesCadence)
                    binding.bottomSection.chart.setData(xValues, yValuesPace)
                } else {
                    // The 17-point spacing and the tail x position follow the same rules as the
                    // record charts.
                    val exerciseTime = sportInfo!!.sportDuration / 60.00 / 17
                    val xValues = ArrayList<Double>()
                    for (i in 0 until 16) {
                        xValues.add((i+1) * exerciseTime)
                    }
                    xValues.add(remainder * 1.0 / 60 + exerciseTime * 16)

                    val yValuesCadence = ArrayList<Double>()
                    val yValuesPace = ArrayList<Double>()
                    for (i in 0 until 16) {
                        var distanceSum = 0
                        var pace = 0.0
                        val startIndex = i * intervalBlockNum
                        val endIndex = ((i + 1) * intervalBlockNum)
                        for (idx in startIndex until endIndex) {
                            distanceSum += data[idx].swipe
                            pace += data[idx].swolf
                        }
                        yValuesCadence.add(distanceSum * 1.0 / intervalBlockNum)
                        yValuesPace.add(pace / intervalBlockNum)
                    }
                    var distanceSum = 0
                    var pace = 0.0
                    // The leftover entries run from 16 * intervalBlockNum up to the end of the
                    // list.
                    val startIndex = 16 * intervalBlockNum
                    val endIndex = startIndex + remainder
                    for (idx in startIndex until endIndex) {
                        distanceSum += data[idx].swipe
                        pace += data[idx].swolf
                    }
                    // The tail's swipe is divided by remainder. For example, 8 leftover entries
                    // with total swipe 80 plot 10.0.
                    yValuesCadence.add(distanceSum * 1.0 / remainder)
                    yValuesPace.add(pace / remainder)
                    binding.detailSection.chartView.setData(xValues, yValuesCadence)
                    binding.bottomSection.chart.setData(xValues, yValuesPace)
                }
            } else {
                val exerciseTime = sportInfo!!.sportDuration / 60.00 / 16
                val xValues = ArrayList<Double>()
                val yValuesCadence = ArrayList<Double>()
                val yValuesPace = ArrayList<Double>()
                for (i in 0 until 16) {
                    xValues.add((i + 1) * exerciseTime)
                }
                // Pads the records list in place to 16 entries, so each x position has exactly one
                // entry.
                expandSwimRecords(data, 16-data.size, need = true)

                // Each entry's swipe and swolf are plotted unchanged, only converted to Double.
                for (i in 0 until data.size) {
                    val sportData = data[i]
                    val cadence = sportData.swipe
                    val pace = sportData.swolf
                    yValuesCadence.add(cadence * 1.0)
                    yValuesPace.add(pace * 1.0)
                }
                binding.detailSection.chartView.setData(xValues, yValuesCadence)
                binding.bottomSection.chart.setData(xValues, yValuesPace)
            }
        }
    }

    /**
     * Reads the current record once and fills the cards according to its dataSources and exercise
     * type. Any section that is not made visible here or in showChartCards stays hidden.
     */
    override fun initData() {
        super.initData()
        // sportInfo has to be assigned before any chart method runs, because those methods read
        // sportDuration through it.
        sportInfo = Global.getCurrentSportInfo()
        // The only path that shows the no-data view. The later missing-data returns only set the
        // flag.
        if (sportInfo == null) {
            binding.filterSection.noDataView.visibility = View.VISIBLE
            noData = true
            return
        }

        // For dataSources 0, the figures come from exerciseApp as stored values and
        // comma-separated series. No record points are parsed, and noData stays false.
        if (sportInfo!!.dataSources == 0) {
            val info = sportInfo
            AppUtils.safeRun {
                binding.filterSection.noDataView.visibility = View.GONE
                binding.statsSection.root.visibility = View.VISIBLE
                // The pace values are truncated with toInt before formatting. minPace fills the
                // tertiary slot and maxPace the secondary slot.
                binding.statsSection.primaryText.text = DevSportManager.formatPace(info!!.exerciseApp!!.avgPace.toInt())
                binding.statsSection.tertiaryText.text = DevSportManager.formatPace(info.exerciseApp!!.minPace.toInt())
                binding.statsSection.secondaryText.text = DevSportManager.formatPace(info.exerciseApp!!.maxPace.toInt())

                val paceDatas = info.exerciseApp!!.paceDatas.split(",")
                // Unlike the device charts, x starts at 0. For example, "300,320,310" with a
                // sportDuration of 180 gives a spacing of 180 / 60 / 3 = 1.0 and points at x = 0,
                // 1 and 2.
                val dayAxisFormatter = info.sportDuration / 60.00 / paceDatas.size
                val max = paceDatas.size
                val xVals = ArrayList<Double>()
                val yVals = ArrayList<Double>()
                for (i in 0 until max) {
                    xVals.add(i * dayAxisFormatter)
                    // In imperial mode the stored pace is multiplied by 1.61, so 300 becomes 483.
                    yVals.add(paceDatas[i].toDouble() * if (AppUtils.unitType() == 0) 1.0 else 1.61)
                }
                binding.statsSection.chart.setData(xVals, yVals)

                binding.footerSection.root.visibility = View.VISIBLE
                // Average and maximum speed are shown as stored. Only the unit label switches
                // between km and mi.
                binding.footerSection.primaryText.text =
                    SpannableStringTool.builder()
                    .append(info!!.exerciseApp!!.avgSpeed)
                    .size(24F)
                    .append(" ")
                    .append(if (AppUtils.unitType() == 0) getString(R.string.km) else getString(R.string.mi))
                    .size(12F)
                    .append("/")
                    .size(12F)
                    .append(getString(R.string.s))
                    .size(12F)
                    .build()

                binding.footerSection.secondaryText.text = SpannableStringTool.builder()
                    .append(info.exerciseApp!!.maxSpeed)
                    .size(24F)
                    .append(" ")
                    .append(if (AppUtils.unitType() == 0) getString(R.string.km) else getString(R.string.mi))
                    .size(12F)
                    .append("/")
                    .size(12F)
                    .append(getString(R.string.s))
                    .size(12F)
                    .build()

                // The same list object that was given to the pace chart is cleared here and
                // refilled with the speed x positions.
                xVals.clear()
                val speedDatas = info.exerciseApp!!.speedDatas.split(",")
                val dayAxis = info.sportDuration / 60.00 / speedDatas.size
                val maxSpeedDatas = speedDatas.size
                val yValsSpeedDatas = ArrayList<Double>()
                for (i in 0 until maxSpeedDatas) {
                    xVals.add(i * dayAxis)
                    // In imperial mode speed is divided by 1.61, the inverse of the pace
                    // conversion, so 12.0 becomes about 7.45.
                    yValsSpeedDatas.add(speedDatas[i].toDouble() / if (AppUtils.unitType() == 0) 1.0 else 1.61)
                }
                binding.footerSection.chart.setData(xVals, yValsSpeedDatas)
            }
        }

        // For device data, the first SportParsing test that matches decides the layout. Any type
        // matching none of them falls to the final else and is read from exerciseSwimming.
        if (sportInfo!!.dataSources == 2) {
            // This branch reads from exerciseOutdoor and shows four cards: pace, cadence, heart
            // rate and altitude.
            if (SportParsing.isData1(sportInfo!!.exerciseType.toInt())) {
                // If the outdoor data is missing or has no record points, the method sets noData
                // and returns, leaving the text slots empty.
                if (sportInfo!!.exerciseOutdoor == null || sportInfo!!.exerciseOutdoor!!.recordPointSportData.isEmpty()) {
                    noData = true
                    return
                }
                binding.filterSection.noDataView.visibility = View.GONE

                // The exercise type and record-point version go to the parser together with the
                // raw record data. The result is the sample list that the charts average.
                val records = DevSportManager.parseRecordPoints(
                    sportInfo!!.exerciseType,
                    sportInfo!!.exerciseOutdoor!!.recordPointVersion,
                    sportInfo!!.exerciseOutdoor!!.recordPointSportData
                )
                // showChartCards fills all six charts through updateRecordChart, but only the four
                // listed sections are made visible.
                showChartCards(records,0,2,3, 5)  // 配速、步频、心率、高度

                AppUtils.safeRun {
                    // The heart rate slots follow the same layout in every branch: average in
                    // primary, minimum in tertiary and maximum in secondary.
                    binding.chartSection.primaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseOutdoor!!.reportAvgHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                    binding.chartSection.tertiaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseOutdoor!!.reportMinHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                    binding.chartSection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseOutdoor!!.reportMaxHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                }

                AppUtils.safeRun {
                    // sportDuration is multiplied by 1000L and passed to formatDistance together
                    // with the reported distance. The slowest pace goes to the tertiary slot and
                    // the fastest to the secondary slot.
                    binding.statsSection.primaryText.text = DevSportManager.formatDistance(sportInfo!!.sportDuration * 1000L, sportInfo!!.exerciseOutdoor!!.reportDistance.toFloat())
                    binding.statsSection.tertiaryText.text = DevSportManager.formatPace(sportInfo!!.exerciseOutdoor!!.reportSlowestPace.toInt())
                    binding.statsSection.secondaryText.text = DevSportManager.formatPace(sportInfo!!.exerciseOutdoor!!.reportFastPace.toInt())
                }

                AppUtils.safeRun {
                    // Steps per sportDuration / 60, truncated. For example, 3000 steps with a
                    // sportDuration of 1800 give 3000 / 30.0 = 100. With zero steps the value
                    // stays 0.
                    val pace =
                        if (sportInfo!!.exerciseOutdoor!!.reportTotalStep.toInt() == 0) {
                            0
                        } else {
                            (sportInfo!!.exerciseOutdoor!!.reportTotalStep.toInt() / (sportInfo!!.sportDuration / 60.0)).toInt()
                        }
                    var strideLengthCm = 0
                    if (sportInfo!!.exerciseOutdoor!!.reportTotalStep.toInt() != 0) {
                        // The distance is truncated to an Int before use. For example, 1500 with
                        // 2000 steps gives 1500 * 100.0 / 2000 = 75. In imperial mode that is
                        // multiplied by 0.393, giving 29.475, which is truncated to 29.
                        strideLengthCm =
                            ((sportInfo!!.exerciseOutdoor!!.reportDistance.toFloat()).toInt() * 100.0 / sportInfo!!.exerciseOutdoor!!.reportTotalStep.toInt() * if (AppUtils.unitType() == 0) 1.0 else 0.393).toInt()
                    }

                    binding.actionSection.primaryText.text = SpannableStringTool.builder()
                        .append(pace.toString())
                        .size(24F)
                        .append(getString(R.string.step_frequency) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()
                    binding.actionSection.tertiaryText.text = SpannableStringTool.builder()
                        .append(strideLengthCm.toString())
                        .size(24F)
                        .append(if (AppUtils.unitType() == 0) getString(R.string.centimeters) else getString(R.string.`in`))
                        .size(14F)
                        .build()
                    binding.actionSection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseOutdoor!!.reportMaxStepSpeed)
                        .size(24F)
                        .append(getString(R.string.step_frequency) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()
                }

                AppUtils.safeRun {
                    // The reported heights are converted with 3.28084 in imperial mode and then
                    // truncated. For example, 100 becomes 328. Average height fills primary,
                    // cumulative rise secondary and cumulative decline tertiary.
                    binding.headerSection.primaryText.text = SpannableStringTool.builder()
                        .append((sportInfo!!.exerciseOutdoor!!.reportAvgHeight.toFloat() * if (AppUtils.unitType() == 0) 1.0 else 3.28084).toInt().toString())
                        .size(24F)
                        .append(" ")
                        .append(if (AppUtils.unitType() == 0) getString(R.string.m) else getString(R.string.ft))
                        .size(14F)
                        .build()
                    binding.headerSection.secondaryText.text = SpannableStringTool.builder()
                        .append((sportInfo!!.exerciseOutdoor!!.reportCumulativeRise.toFloat() * if (AppUtils.unitType() == 0) 1.0 else 3.28084).toInt().toString())
                        .size(24F)
                        .append(" ")
                        .append(if (AppUtils.unitType() == 0) getString(R.string.m) else getString(R.string.ft))
                        .size(14F)
                        .build()
                    binding.headerSection.tertiaryText.text = SpannableStringTool.builder()
                        .append((sportInfo!!.exerciseOutdoor!!.reportCumulativeDecline.toFloat() * if (AppUtils.unitType() == 0) 1.0 else 3.28084).toInt().toString())
                        .size(24F)
                        .append(" ")
                        .append(if (AppUtils.unitType() == 0) getString(R.string.m) else getString(R.string.ft))
                        .size(14F)
                        .build()
                }
            } else if (SportParsing.isData3(sportInfo!!.exerciseType.toInt())) {
                // Also reads exerciseOutdoor, with the same missing-data rule, but shows heart
                // rate, calories and altitude in place of the pace and cadence cards.
                if (sportInfo!!.exerciseOutdoor == null || sportInfo!!.exerciseOutdoor!!.recordPointSportData.isEmpty()) {
                    noData = true
                    return
                }
                binding.filterSection.noDataView.visibility = View.GONE


                val records = DevSportManager.parseRecordPoints(
                    sportInfo!!.exerciseType,
                    sportInfo!!.exerciseOutdoor!!.recordPointVersion,
                    sportInfo!!.exerciseOutdoor!!.recordPointSportData
                )
                // The trailing comma adds no type code, so only codes 3, 4 and 5 are shown.
                showChartCards(records,3,4,5, ) // "心率", "卡路里", "平均高度", "累计爬坡", "累计下降"
                AppUtils.safeRun {
                    binding.chartSection.primaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseOutdoor!!.reportAvgHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                    binding.chartSection.tertiaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseOutdoor!!.reportMinHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                    binding.chartSection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseOutdoor!!.reportMaxHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                }

                AppUtils.safeRun {
                    // Calories per sportDuration / 60, truncated. For example, 300 calories with a
                    // sportDuration of 1800 give 300 / 30.0 = 10. The summary's secondary slot
                    // shows the total.
                    val calPerMin = (sportInfo!!.burnCalories / (sportInfo!!.sportDuration / 60.0)).toInt()
                    binding.summarySection.primaryText.text = SpannableStringTool.builder()
                        .append(calPerMin.toString())
                        .size(24F)
                        .append(getString(R.string.cal) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()
                    binding.summarySection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.burnCalories.toString())
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.cal))
                        .size(14F)
                        .build()
                }

                AppUtils.safeRun {
                    binding.headerSection.primaryText.text = SpannableStringTool.builder()
                        .append((sportInfo!!.exerciseOutdoor!!.reportAvgHeight.toFloat() * if (AppUtils.unitType() == 0) 1.0 else 3.28084).toInt().toString())
                        .size(24F)
                        .append(" ")
                        .append(if (AppUtils.unitType() == 0) getString(R.string.m) else getString(R.string.ft))
                        .size(14F)
                        .build()
                    binding.headerSection.secondaryText.text = SpannableStringTool.builder()
                        .append((sportInfo!!.exerciseOutdoor!!.reportCumulativeRise.toFloat() * if (AppUtils.unitType() == 0) 1.0 else 3.28084).toInt().toString())
                        .size(24F)
                        .append(" ")
                        .append(if (AppUtils.unitType() == 0) getString(R.string.m) else getString(R.string.ft))
                        .size(14F)
                        .build()
                    binding.headerSection.tertiaryText.text = SpannableStringTool.builder()
                        .append((sportInfo!!.exerciseOutdoor!!.reportCumulativeDecline.toFloat() * if (AppUtils.unitType() == 0) 1.0 else 3.28084).toInt().toString())
                        .size(24F)
                        .append(" ")
                        .append(if (AppUtils.unitType() == 0) getString(R.string.m) else getString(R.string.ft))
                        .size(14F)
                        .build()
                }

            } else if (SportParsing.isData2(sportInfo!!.exerciseType.toInt())) {
                // Reads from exerciseIndoor and shows pace, cadence and heart rate. The text logic
                // matches the isData1 branch, minus altitude.
                if (sportInfo!!.exerciseIndoor == null || sportInfo!!.exerciseIndoor!!.recordPointSportData.isEmpty()) {
                    noData = true
                    return
                }
                binding.filterSection.noDataView.visibility = View.GONE


                val records = DevSportManager.parseRecordPoints(
                    sportInfo!!.exerciseType,
                    sportInfo!!.exerciseIndoor!!.recordPointVersion,
                    sportInfo!!.exerciseIndoor!!.recordPointSportData
                )
                showChartCards(records,0,2,3) // 配速、步频、心率

                AppUtils.safeRun {
                    binding.chartSection.primaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseIndoor!!.reportAvgHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                    binding.chartSection.tertiaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseIndoor!!.reportMinHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                    binding.chartSection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseIndoor!!.reportMaxHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                }

                AppUtils.safeRun {
                    binding.statsSection.primaryText.text = DevSportManager.formatDistance(sportInfo!!.sportDuration * 1000L, sportInfo!!.exerciseIndoor!!.reportDistance.toFloat())
                    binding.statsSection.tertiaryText.text = DevSportManager.formatPace(sportInfo!!.exerciseIndoor!!.reportSlowestPace.toInt())
                    binding.statsSection.secondaryText.text = DevSportManager.formatPace(sportInfo!!.exerciseIndoor!!.reportFastPace.toInt())
                }

                AppUtils.safeRun {
                    val pace =
                        if (sportInfo!!.exerciseIndoor!!.reportTotalStep.toInt() == 0) {
                            0
                        } else {
                            (sportInfo!!.exerciseIndoor!!.reportTotalStep.toInt() / (sportInfo!!.sportDuration / 60.0)).toInt()
                        }
                    var strideLengthCm = 0
                    if (sportInfo!!.exerciseIndoor!!.reportTotalStep.toInt() != 0) {
                        strideLengthCm =
                            ((sportInfo!!.exerciseIndoor!!.reportDistance.toFloat()).toInt() * 100.0 / sportInfo!!.exerciseIndoor!!.reportTotalStep.toInt() * if (AppUtils.unitType() == 0) 1.0 else 0.393).toInt()
                    }

                    binding.actionSection.primaryText.text = SpannableStringTool.builder()
                        .append(pace.toString())
                        .size(24F)
                        .append(getString(R.string.step_frequency) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()
                    binding.actionSection.tertiaryText.text = SpannableStringTool.builder()
                        .append(strideLengthCm.toString())
                        .size(24F)
                        .append(if (AppUtils.unitType() == 0) getString(R.string.centimeters) else getString(R.string.`in`))
                        .size(14F)
                        .build()
                    binding.actionSection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseIndoor!!.reportMaxStepSpeed)
                        .size(24F)
                        .append(getString(R.string.step_frequency) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()
                }
            } else if (SportParsing.isData4(sportInfo!!.exerciseType.toInt())) {
                // Reads exerciseIndoor and shows only the heart rate and calories cards.
                if (sportInfo!!.exerciseIndoor == null || sportInfo!!.exerciseIndoor!!.recordPointSportData.isEmpty()) {
                    noData = true
                    return
                }
                binding.filterSection.noDataView.visibility = View.GONE

                val records2 = DevSportManager.parseRecordPoints(
                    sportInfo!!.exerciseType,
                    sportInfo!!.exerciseIndoor!!.recordPointVersion,
                    sportInfo!!.exerciseIndoor!!.recordPointSportData)
                // The records are still fed to updateRecordChart, so the hidden pace, speed,
                // cadence and altitude charts also receive data.
                showChartCards(records2, 3, 4)   // "心率", "卡路里"

                AppUtils.safeRun {
                    binding.chartSection.primaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseIndoor!!.reportAvgHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                    binding.chartSection.tertiaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseIndoor!!.reportMinHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                    binding.chartSection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseIndoor!!.reportMaxHeart)
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.beats_min))
                        .size(14F)
                        .build()
                }

                AppUtils.safeRun {
                    val calPerMin = (sportInfo!!.burnCalories / (sportInfo!!.sportDuration / 60.0)).toInt()
                    binding.summarySection.primaryText.text = SpannableStringTool.builder()
                        .append(calPerMin.toString())
                        .size(24F)
                        .append(getString(R.string.cal) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()
                    binding.summarySection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.burnCalories.toString())
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.cal))
                        .size(14F)
                        .build()
                }
            } else if (SportParsing.isData5(sportInfo!!.exerciseType.toInt())) {
                // This branch checks only that exerciseSwimming exists. An empty record set still
                // reaches updateSwimChart, which then draws the zero baseline.
                if (sportInfo!!.exerciseSwimming == null) {
                    noData = true
                    return
                }
                binding.filterSection.noDataView.visibility = View.GONE


                // Parses swim entries, not record points. showChartCards is never called in this
                // branch, so the six record charts are left without data.
                val records = DevSportManager.parseSwimRecords(
                    sportInfo!!.exerciseType,
                    sportInfo!!.exerciseSwimming!!.recordPointVersion,
                    sportInfo!!.exerciseSwimming!!.recordPointSportData
                )

                // Passing true makes the SWOLF section visible next to the stroke section.
                updateSwimChart(records, true)

                AppUtils.safeRun {
                    // Swims per sportDuration / 60, truncated. For example, 40 swims with a
                    // sportDuration of 1200 give 40 / 20.0 = 2.
                    val stripCount = (sportInfo!!.exerciseSwimming!!.numberOfSwims.toInt() / (sportInfo!!.sportDuration / 60.0)).toInt()
                    binding.detailSection.primaryText.text = SpannableStringTool.builder()
                        .append(stripCount.toString())
                        .size(30F)
                        .append(" ")
                        .append(getString(R.string.strip) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()

                    binding.detailSection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseSwimming!!.maximumStrokeFrequency)
                        .size(30F)
                        .append(" ")
                        .append(getString(R.string.strip) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()
                }

                AppUtils.safeRun {
                    // 平均 SWOLF 与最佳 SWOLF
                    binding.bottomSection.primaryText.text =
                        sportInfo!!.exerciseSwimming!!.averageSwolf

                    // averageSwolf and bestSwolf are assigned directly as the slot text, with no
                    // unit or size styling.
                    binding.bottomSection.secondaryText.text =
                        sportInfo!!.exerciseSwimming!!.bestSwolf
                }
            } else if (SportParsing.isData12(sportInfo!!.exerciseType.toInt())) {
                // The same swimming data is parsed twice: once as swim entries for the stroke
                // chart and once as record points for the calories card.
                if (sportInfo!!.exerciseSwimming == null) {
                    noData = true
                    return
                }
                binding.filterSection.noDataView.visibility = View.GONE


                val records = DevSportManager.parseSwimRecords(
                    sportInfo!!.exerciseType,
                    sportInfo!!.exerciseSwimming!!.recordPointVersion,
                    sportInfo!!.exerciseSwimming!!.recordPointSportData
                )


                // These parsed record points only feed showChartCards, which shows the calories
                // card and fills every record chart.
                val records2 = DevSportManager.parseRecordPoints(
                    sportInfo!!.exerciseType,
                    sportInfo!!.exerciseSwimming!!.recordPointVersion,
                    sportInfo!!.exerciseSwimming!!.recordPointSportData)
                showChartCards(records2, 4) // "卡路里"

                // Passing false leaves the SWOLF section hidden, while its chart is still given
                // data.
                updateSwimChart(records, false)

                AppUtils.safeRun {
                    val stripCount = (sportInfo!!.exerciseSwimming!!.numberOfSwims.toInt() / (sportInfo!!.sportDuration / 60.0)).toInt()
                    binding.detailSection.primaryText.text = SpannableStringTool.builder()
                        .append(stripCount.toString())
                        .size(30F)
                        .append(" ")
                        .append(getString(R.string.strip) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()

                    binding.detailSection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.exerciseSwimming!!.maximumStrokeFrequency)
                        .size(30F)
                        .append(" ")
                        .append(getString(R.string.strip) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()
                }

                AppUtils.safeRun {
                    // The calories-per-minute figure goes through
                    // UnitConversionUtils.bigDecimalFormat, not a truncating toInt, and its result
                    // is asserted non-null before it is appended.
                    val calPerMin = UnitConversionUtils.bigDecimalFormat(sportInfo!!.burnCalories / (sportInfo!!.sportDuration / 60.0))
                    binding.summarySection.primaryText.text = SpannableStringTool.builder()
                        .append(calPerMin!!)
                        .size(24F)
                        .append(" " + getString(R.string.cal) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()

                    binding.summarySection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.burnCalories.toString())
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.cal))
                        .size(14F)
                        .build()
                }
            } else {
                // Every remaining exercise type is read from exerciseSwimming. An empty set of
                // record points counts as missing data here.
                if (sportInfo!!.exerciseSwimming == null || sportInfo!!.exerciseSwimming!!.recordPointSportData.isEmpty()) {
                    noData = true
                    return
                }
                binding.filterSection.noDataView.visibility = View.GONE

             // Shows the pace and calories cards. The records are parsed inline and handed
             // straight to showChartCards.
             showChartCards(
                    DevSportManager.parseRecordPoints(
                        sportInfo!!.exerciseType,
                        sportInfo!!.exerciseSwimming!!.recordPointVersion,
                        sportInfo!!.exerciseSwimming!!.recordPointSportData
                    ),
                    0,4) // 配速、卡路里

                AppUtils.safeRun {
                    binding.statsSection.primaryText.text = DevSportManager.formatDistance(sportInfo!!.sportDuration * 1000L, sportInfo!!.exerciseSwimming!!.reportDistance.toFloat())
                    binding.statsSection.tertiaryText.text = DevSportManager.formatPace(sportInfo!!.exerciseSwimming!!.reportSlowestPace.toInt())
                    binding.statsSection.secondaryText.text = DevSportManager.formatPace(sportInfo!!.exerciseSwimming!!.reportFastPace.toInt())

                }

                AppUtils.safeRun {
                    // Formatted with bigDecimalFormat as in the isData12 branch, but appended
                    // through toString without a non-null assertion.
                    val calPerMin = UnitConversionUtils.bigDecimalFormat(sportInfo!!.burnCalories / (sportInfo!!.sportDuration / 60.0))
                    binding.summarySection.primaryText.text = SpannableStringTool.builder()
                        .append(calPerMin.toString())
                        .size(24F)
                        .append(" " + getString(R.string.cal) + "/" + getString(R.string.min))
                        .size(14F)
                        .build()

                    binding.summarySection.secondaryText.text = SpannableStringTool.builder()
                        .append(sportInfo!!.burnCalories.toString())
                        .size(24F)
                        .append(" ")
                        .append(getString(R.string.cal))
                        .size(14F)
                        .build()
                }
            }
        }
    }

    /**
     * Only the pace chart and the altitude chart are given a chart type here. setType receives 1
     * for the pace chart and 2 for the altitude chart.
     */
    override fun initView() {
        super.initView()
        binding.statsSection.chart.setType(1)
        binding.headerSection.chart.setType(2)
    }

    /**
     * 0: 配速 平均配速 最慢配速 最快配速 图表
     * 1: 速度 平均速度 最高速度 图表
     * 2: 步频 平均步频 步幅 最高步频 图表
     * 3: 数据 平均心率 最低心率 最高心率
     *  4：数据 卡路里 总卡路里
     * 5: 数据 平均高度 累计爬坡 累计下降
     */

    fun showChartCards(data: ArrayList<DevSportInfoBean.RecordPointSportData>?, vararg type: Int) {
        // Logs the parsed list before the charts are built.
        LogUtils.e("设备运动-图表数据")
        LogUtils.w(data)
        // Codes 0 to 5 each reveal one section. Any other code is ignored. Sections are only ever
        // shown here, never hidden, so repeated codes or repeated calls are harmless.
        type.forEach {
            when(it){
                // 0: 配速 图表
                0 -> binding.statsSection.root.visibility = View.VISIBLE
                // 1: 速度 平均速度 最高速度 图表
                1 -> binding.footerSection.root.visibility = View.VISIBLE
                // 2: 步频 图表
                2 -> binding.actionSection.root.visibility = View.VISIBLE
                // 3: 数据 平均心率 最低心率 最高心率
                3 -> binding.chartSection.root.visibility = View.VISIBLE
                // 4：数据 卡路里 总卡路里
                4 -> binding.summarySection.root.visibility = View.VISIBLE
                // 5: 数据 平均高度 累计爬坡 累计下降
                5 -> binding.headerSection.root.visibility = View.VISIBLE
            }
        }

        // Runs for every call, whatever codes were passed. All six record charts are refilled, and
        // a null or empty list gives the zero baseline.
        updateRecordChart(data)
    }


}
