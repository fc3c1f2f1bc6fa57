/*
 * Loads a dial's background image and the overlay image of its first style, merges them, and shows
 * the result in a view chosen by the activity's shape. The unmerged background and overlay are
 * stored on the activity for later use.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.graphics.Bitmap
import android.text.TextUtils
import com.zaldevel.agmnexus.expansion.ViewUtils
import com.zaldevel.agmnexus.net.https.response.SiflidialInfoResponse
import com.zaldevel.agmnexus.utils.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.applyDialThemeBitmaps(response: SiflidialInfoResponse, activity: DialDetailsByBerryActivity) {
    // Each async block is awaited at once, so the background load finishes before the overlay load
    // begins.
    val backgroundImage = async {
        activity.loadOverlayImage(response.backgroundImgUrl)
    }.await()
    var overlayImage: Bitmap? = null
    // Without a non-empty style list the overlay stays null and is passed to the merge as null.
    if (response.styleList != null && response.styleList!!.isNotEmpty()) {
        overlayImage = async {
            activity.loadOverlayImage(response.styleList!!.first().overlayImgUrl)
        }.await()
    }

    val mergeBitmap = BitmapUtils.mergeBitmaps(backgroundImage, overlayImage, 0, 0)
    activity.overlayBitmap = overlayImage
    // Shape "2" shows a circle-cropped merge in profileImage, and any other value shows the
    // uncropped merge in iconLeft.
    if (TextUtils.equals(activity.shape, "2")) {
        ViewUtils.show(activity.binding.profileImage)
        ViewUtils.hide(activity.binding.iconLeft)
        activity.themeBitmap = backgroundImage
        activity.binding.profileImage.setImageBitmap(BitmapUtils.toCircle(activity, mergeBitmap))
    } else {
        ViewUtils.show(activity.binding.iconLeft)
        ViewUtils.hide(activity.binding.profileImage)
        activity.themeBitmap = backgroundImage
        activity.binding.iconLeft.setImageBitmap(mergeBitmap)
    }
}
