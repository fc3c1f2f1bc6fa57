/*
 * Uses a Glide-loaded image as the badge base and stores it in the activity's baseBitmap.
 * MyCustomClockUtils.getNewTextBitmap then draws a new text bitmap from the activity's clock text
 * value, color and style. That result is kept as badgeBitmap and shown in the badge view.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zaldevel.ble.custom.MyCustomClockUtils

class BadgeTarget(private val activity: DialDetailsByBleActivity) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        applyDrawable(resource, transition)
    }

    fun applyDrawable(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        val bitmap: Bitmap = (resource as BitmapDrawable).getBitmap()
        // The loaded bitmap is only stored here; the view shows the generated text bitmap instead.
        activity.baseBitmap = bitmap
        activity.badgeBitmap = MyCustomClockUtils.getNewTextBitmap(
            activity.textContext,
            activity.clockTextValue.toString(),
            activity.clockTextColor,
            activity.clockTextStyle
        )
        activity.binding.badgeIcon.setImageBitmap(activity.badgeBitmap)
    }


    /**
     * Empty, so the badge view keeps its generated text bitmap after a clear.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
