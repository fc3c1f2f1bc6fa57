/*
 * Shows a Glide-loaded image on the details activity, and the activity's dialType decides which
 * view gets it. When dialType equals "2", BitmapUtils.toCircle crops the bitmap to a circle and
 * shows it in the avatar view, and the camera icon is hidden. Otherwise the raw bitmap goes into
 * the camera icon. When the load is cleared, both views return to the placeholder.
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

class AvatarTarget(private val activity: DialDetailsByBleActivity) : CustomTarget<Drawable>() {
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
        // The cast assumes Glide delivered a BitmapDrawable; any other Drawable type throws
        // ClassCastException here.
        val bitmap: Bitmap = (resource as BitmapDrawable).getBitmap()
        if (TextUtils.equals(activity.dialType, "2")) {
            activity.binding.cameraIcon.visibility = View.GONE
            activity.binding.avatar.visibility = View.VISIBLE
            val finalPreview = BitmapUtils.toCircle(activity, bitmap)
            activity.binding.avatar.setImageBitmap(finalPreview)
        } else {
            activity.binding.cameraIcon.visibility = View.VISIBLE
            activity.binding.cameraIcon.setImageBitmap(bitmap)
        }
    }


    /**
     * The views stop showing the resource's bitmap, since the library may recycle or reuse it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        activity.binding.cameraIcon.setImageDrawable(placeholder)
        activity.binding.avatar.setImageDrawable(placeholder)
    }
}
