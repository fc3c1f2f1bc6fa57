package com.zaldevel.agmnexus.ui.sport.bean

/**
 * 心率区间的一行：色块背景、区间名称、区间时长文字和所占百分比
 */
class SportHeartRangeBean(var iconBgId: Int, var name: String, var timeBuilder: CharSequence?, var range: Int)
