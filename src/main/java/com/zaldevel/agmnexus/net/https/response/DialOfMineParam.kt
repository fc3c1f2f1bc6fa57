/*
 * Holds a user id, a device type and a mutable list of style item entries.
 */
package com.zaldevel.agmnexus.net.https.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys deserialize to zero or empty.
 */
@Parcelize
@Serializable
data class DialOfMineParam(
    var userId: Long = 0,
    var deviceType: String = "",
    var styleList: MutableList<DialOfMineItemParam> = mutableListOf()
) : Parcelable
