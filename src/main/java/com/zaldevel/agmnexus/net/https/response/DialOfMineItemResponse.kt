package com.zaldevel.agmnexus.net.https.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One of the user's watch faces as the server describes it.
 */
@Parcelize
@Serializable
data class DialOfMineItemResponse(
    var id: String = "",
    var dialCode: String = "",
    var dialName: String = "",
    var dialStyle: String = "",
    var dialImageUrl: String = "",
    var backgroundImageUrl: String = "",
    var overlayImageUrl: String = "",
    var isCurrent: Boolean = false,
    var isRemove: Boolean = false,
    var dialId: String = "",
    var dialImgUrl: String = "",
    var backgroudImgUrl: String = "",
    var overlayImgUrl: String = ""
) : Parcelable
