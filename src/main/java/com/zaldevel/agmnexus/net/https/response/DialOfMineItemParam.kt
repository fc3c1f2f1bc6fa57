package com.zaldevel.agmnexus.net.https.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One watch face on the device: its id and style.
 */
@Parcelize
@Serializable
data class DialOfMineItemParam(
    var id: String = "",
    var style: Int = 0
) : Parcelable
