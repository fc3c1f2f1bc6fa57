/*
 * Wraps a mutable list of dial item entries.
 */
package com.zaldevel.agmnexus.net.https.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The empty-list default lets a payload without dialList still deserialize.
 */
@Parcelize
@Serializable
data class DialOfMineResponse(
    var dialList: MutableList<DialOfMineItemResponse> = mutableListOf()
) : Parcelable
