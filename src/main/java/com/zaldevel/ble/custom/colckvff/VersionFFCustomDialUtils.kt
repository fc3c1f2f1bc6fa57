package com.zaldevel.ble.custom.colckvff

import android.graphics.Bitmap

/**
 * Custom clock faces of data version 0xFF: the face template followed by the background with
 * the recoloured digit layer on top, as 16-bit (RGB565) pixels of the background's size.
 */
object VersionFFCustomDialUtils {
    fun toDialFile(bg: Bitmap, ft: Bitmap, r: Int, g: Int, b: Int, data: ByteArray): ByteArray? {
        val face = ImageUtils.composeImage(ft, r, g, b, bg) ?: return null
        val pixels = ImageUtils.bitmapToRgb565(face) ?: return null
        return data + pixels
    }
}
