/*
 * Mutable card values that the health screen fills in; each field starts empty, zero or null until
 * set.
 */
package com.zaldevel.agmnexus.ui.healthy.bean

import com.zaldevel.agmnexus.net.https.response.SleepLatelyResponse

/**
 * 健康首页的一张卡片：标题与图标、主数值（context，"0" 为无数据）、底部两段文字，睡眠卡片另带最近一次睡眠
 */
class HealthyItemBean(var topTitleText: String = "", var topTitleImg: Int = 0) {
    var context: String = ""
    var bottomText: String = ""
    var bottomText2: String = ""
    var sleepData: SleepLatelyResponse? = null
}
