package com.zaldevel.agmnexus.ui.sport.bean

/**
 * 运动中的实时统计：时长（毫秒）、是否暂停、消耗卡路里、距离（米）和速度（米/秒）
 */
class SportStatistics(
    var sportTime: Long = 0L,
    var isPause: Boolean = false,
    var calories: Int = 0,
    var distance: Float = 0f,
    var speed: Float = 0f
)
