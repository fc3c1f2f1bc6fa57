/*
 * Shows a Glide-loaded cover image on the details activity. When dialType equals "2", the image
 * appears in the avatar view as a circle from BitmapUtils.toCircle; otherwise the unmodified
 * bitmap goes into the camera icon. Unlike AvatarTarget, it never hides the camera icon.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zaldevel.agmnexus.utils.BitmapUtils

class CoverTarget(private val activity: DialDetailsByBleActivity) : CustomTarget<Drawable>() {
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

        if (TextUtils.equals(activity.dialType, "2")) {
            activity.binding.avatar.visibility = View.VISIBLE
            activity.binding.avatar.setImageBitmap(BitmapUtils.toCircle(activity, bitmap))
        } else {
            activity.binding.cameraIcon.visibility = View.VISIBLE
            activity.binding.cameraIcon.setImageBitmap(bitmap)
        }

    }


    /**
     * Empty, so both views keep their current bitmaps when Glide clears this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
