/*
 * Holds one live figure's label, type and text; value starts empty.
 */
package com.zaldevel.agmnexus.ui.sport.bean

/**
 * 运动中显示的单项数据：名称资源（-1 为无）、数据类型（1 为运动时长）和当前显示的数值
 */
class SportSingleDataBean(var nameId: Int, var dataType: Int) {
    var value: String = ""
}
