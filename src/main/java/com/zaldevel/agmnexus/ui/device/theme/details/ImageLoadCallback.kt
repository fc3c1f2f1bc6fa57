/*
 * Used as a Glide listener whose constructor takes the continuation of a suspended coroutine.
 * Returning false lets Glide go on to notify the request's target as usual.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the loaded bitmap, or with null when loading fails.
 */
class ImageLoadCallback(private val continuation: Continuation<Bitmap?>) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        // A failure resumes with null instead of throwing, so the caller must handle a missing
        // bitmap.
        continuation.resume(null)
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A continuation may be resumed only once, so each instance serves a single request.
        continuation.resume(resource)
        return false
    }
}
