/*
 * Receives a loaded dial cover drawable from Glide and shows it in one of the activity's two image
 * views, chosen by the activity's shape. Clearing the load does nothing.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zaldevel.agmnexus.utils.BitmapUtils

class ShowThemeBitmapTarget(private val activity: DialDetailsByBerryActivity) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {}

    /**
     * 回调封面图片，直接设置给表盘
     * @param resource Drawable
     * @param transition Transition<in Drawable>?
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        showThemeBitmap(resource, transition)
    }

    private fun showThemeBitmap(resource: Drawable, transition: Transition<in Drawable>?) {
        // The cast assumes the loaded drawable is a BitmapDrawable, and any other drawable type
        // would throw here.
        val bitmap = (resource as BitmapDrawable).bitmap
        // Unlike applyDialThemeBitmaps, this only makes the chosen view visible and leaves the
        // other view's visibility as it was.
        if (TextUtils.equals(activity.shape, "2")) {
            activity.binding.profileImage.visibility = View.VISIBLE
            activity.binding.profileImage.setImageBitmap(BitmapUtils.toCircle(activity, bitmap)) // 圆形图片
        } else {
            activity.binding.iconLeft.visibility = View.VISIBLE
            activity.binding.iconLeft.setImageBitmap(bitmap)
        }
    }
}
