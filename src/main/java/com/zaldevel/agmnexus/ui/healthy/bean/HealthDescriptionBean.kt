/*
 * Holds a health entry's title, description and suggestion; @JvmOverloads lets Java callers omit
 * the suggestion, which defaults to empty.
 */
package com.zaldevel.agmnexus.ui.healthy.bean

/**
 * @Description:健康数据说明和指引
 */
class HealthDescriptionBean @JvmOverloads constructor(var title: String, var description: String, var suggestion: String = "") {
    override fun toString(): String {
        return "HealthDescriptionBean(title='$title', description='$description', suggestion='$suggestion')"
    }


}
