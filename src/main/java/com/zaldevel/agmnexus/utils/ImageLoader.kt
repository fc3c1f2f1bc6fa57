package com.zaldevel.agmnexus.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * Entry to the app's Glide request API (ImageRequestManager, ImageRequestBuilder,
 * ImageRequestOptions). One request manager serves the whole app and lives as long as it.
 */
object ImageLoader {

    private var manager: ImageRequestManager? = null

    @JvmStatic
    @Synchronized
    fun with(context: Context): ImageRequestManager {
        return manager ?: ImageRequestManager(Glide.get(context), AppLifecycle, NoChildren,
            context.applicationContext).also { manager = it }
    }

    @JvmStatic
    fun with(fragment: Fragment): ImageRequestManager = with(fragment.requireContext())

    @JvmStatic
    fun with(view: View): ImageRequestManager = with(view.context)

    /** The application is always started, so requests run as soon as they are made. */
    private object AppLifecycle : Lifecycle {
        override fun addListener(listener: LifecycleListener) = listener.onStart()
        override fun removeListener(listener: LifecycleListener) {}
    }

    private object NoChildren : RequestManagerTreeNode {
        override fun getDescendants(): Set<RequestManager> = emptySet()
    }
}
