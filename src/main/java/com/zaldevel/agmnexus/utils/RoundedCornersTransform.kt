/*
 * Rounds a bitmap's corners for Glide. The radius is the only state, and it also feeds the cache
 * key, equals and hashCode, so Glide reuses results made with the same radius.
 */
package com.zaldevel.agmnexus.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide transformation that rounds the corners of a picture by radius pixels. */
class RoundedCornersTransform(private val radius: Int) : BitmapTransformation() {

    /**
     * outWidth and outHeight are ignored, so the bitmap keeps its size and only its corners are
     * cut.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key, so radius 8 and radius 16 get separate disk cache
        // entries.
        messageDigest.update("RoundedCornersTransform$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.radius == radius

    /**
     * Equal radii give equal hashes, as equals requires.
     */
    override fun hashCode(): Int = "RoundedCornersTransform".hashCode() * 31 + radius
}
