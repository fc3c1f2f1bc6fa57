package com.zaldevel.agmnexus.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.blankj.utilcode.util.ImageUtils
import com.zaldevel.ble.ControlBleTools

/**
 * Watch-face pictures: an overlay drawn on a background, round and rounded-corner crops, scaling.
 */
object BitmapUtils {
    /** The overlay drawn over a copy of the background at (left, top); either alone when the other is missing. */
    @JvmStatic
    fun combine(background: Bitmap?, overlay: Bitmap?, left: Int, top: Int): Bitmap? {
        if (background == null) return overlay
        if (overlay == null) return background
        val result = background.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(overlay, left.toFloat(), top.toFloat(), null)
        return result
    }

    @JvmStatic
    fun mergeBitmaps(background: Bitmap?, overlay: Bitmap?, left: Int, top: Int) = combine(background, overlay, left, top)

    /** The largest centred circle of the picture. */
    @JvmStatic
    fun toCircle(context: Context, bitmap: Bitmap?): Bitmap? = bitmap?.let { ImageUtils.toRound(it) }

    /** Corners rounded with the watch's album radius, as the dial screen does. */
    @JvmStatic
    fun roundCorner(context: Context, bitmap: Bitmap?): Bitmap? {
        val r = ControlBleTools.getInstance().getBerryAlbumRadius()
        return if (bitmap == null || r <= 0) bitmap else ImageUtils.toRoundCorner(bitmap, 1f * r)
    }

    @JvmStatic
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap = ImageUtils.scale(bitmap, width, height)
}
