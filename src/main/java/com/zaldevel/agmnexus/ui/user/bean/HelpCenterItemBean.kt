/*
 * One help-center entry with url, trackId, isDiagnosis flag and an optional AppCompatActivity
 * class, null by default.
 */
package com.zaldevel.agmnexus.ui.user.bean

import androidx.appcompat.app.AppCompatActivity

data class HelpCenterItemBean(
    var id : Int,
    var title : String,
    var isDiagnosis : Boolean,
    var url : String,
    var trackId : Int,
    var javaClass : Class<AppCompatActivity>? = null,
)
