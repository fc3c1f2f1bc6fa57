/*
 * Handles a loaded dial preview. The downloaded bitmap is stored as the activity's coverBitmap and
 * previewBitmap, but the views are filled from the activity's avatarBitmap. When dialType equals
 * "2", the avatar is shown as a circle in the avatar view. Otherwise the avatar bitmap goes into
 * the camera icon unchanged.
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

class PreviewTarget(private val activity: DialDetailsByBleActivity) : CustomTarget<Drawable>() {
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
        activity.coverBitmap = bitmap
        activity.previewBitmap = activity.coverBitmap ?: bitmap
        if (TextUtils.equals(activity.dialType, "2")) {
            activity.binding.cameraIcon.visibility = View.GONE
            activity.binding.avatar.visibility = View.VISIBLE

            activity.binding.avatar.setImageBitmap(BitmapUtils.toCircle(activity, activity.avatarBitmap))
            // This replaces the previewBitmap set above, so for this dial type the preview is a
            // rounded-corner copy of the avatar rather than the loaded image.
            activity.previewBitmap = BitmapUtils.roundCorner(activity, activity.avatarBitmap)
        }else{
            activity.binding.cameraIcon.visibility = View.VISIBLE
            activity.binding.cameraIcon.setImageBitmap(activity.avatarBitmap)
        }
    }


    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
