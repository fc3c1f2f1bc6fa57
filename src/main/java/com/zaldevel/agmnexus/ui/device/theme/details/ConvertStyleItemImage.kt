/*
 * Fills one style item's preview by laying the style's overlay onto the activity's current
 * preview, or onto its theme bitmap when there is no preview. When the overlay load returns null,
 * it falls back to loading the style's dial image URL.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import com.zaldevel.agmnexus.net.https.response.SifliDialInfoStyleItemResponse
import com.zaldevel.agmnexus.utils.BitmapUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import app.ui.binding.ItemDialStyleBinding

internal suspend fun convertStyleItemImage(activity: DialDetailsByBerryActivity, response: SifliDialInfoStyleItemResponse, binding: ItemDialStyleBinding) {
    val mergeBitmap = activity.loadOverlayImage(response.overlayImgUrl)
    if (mergeBitmap != null) {
        val newBitmap = BitmapUtils.mergeBitmaps(activity.previewBitmap ?: activity.themeBitmap, mergeBitmap, 0, 0)
        ImageLoader.with(binding.root.context).load(newBitmap).into(binding.styleImage)
    } else {
        ImageLoader.with(binding.root.context).load(response.dialImgUrl).into(binding.styleImage)
    }
}
