package com.zaldevel.agmnexus.ui.sport.bean

/**
 * 运动详情宫格中的一项：图标、名称、数值和单位
 */
class SportDetailsDataBean(var imgId: Int, var name: String, var value: String, var unit: String)
