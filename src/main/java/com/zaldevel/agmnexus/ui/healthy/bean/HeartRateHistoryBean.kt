/*
 * Mutable record of one heart-rate reading's id, time and value, all strings.
 */
package com.zaldevel.agmnexus.ui.healthy.bean

/**
 * 心率历史数据
 */
class HeartRateHistoryBean {
    var id = ""
    var measureTime = ""
    var measureData = "" //心率数据
}
