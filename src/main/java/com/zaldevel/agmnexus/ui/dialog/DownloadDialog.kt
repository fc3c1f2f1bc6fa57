/*
 * Builds and controls a non-cancelable progress dialog for an activity, with a title, an optional
 * picture from a URL or from bitmaps, and progress and message views that callers update. Either
 * constructor stores the activity and calls setupDialog, which builds the dialog that show and
 * dismiss then act on. With a null or destroyed activity no dialog is built, so show and dismiss
 * do nothing and isShowing returns false.
 */
package com.zaldevel.agmnexus.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.view.RoundedImageView

class DownloadDialog {
    private var dialog: Dialog? = null
    private var activity: Activity? = null
    var progressBar: ProgressBar? = null
        @JvmName("progressBarView") get
        private set
    var progressTextView: TextView? = null
        @JvmName("progressTextViewView") get
        private set
    var messageView: TextView? = null
        @JvmName("messageViewView") get
        private set
    /**
     * Read-only alias of messageView, which stays null until setupDialog finds tvMessage.
     */
    val messageTextView: TextView? get() = messageView

    constructor(
        activity: Activity?, title: String, contentUrl: String
    ) {
        // A null activity leaves every field null, so the instance does nothing instead of
        // failing.
        if (activity == null) {
            return
        }
        this.activity = activity
        setupDialog(title, contentUrl, null, null)
    }

    constructor(
        activity: Activity?,
        title: String,
        contentUrl: String,
        fromBitmap: Bitmap?,
        toBitmap: Bitmap?
    ) {
        if (activity == null) {
            return
        }
        this.activity = activity
        setupDialog(title, contentUrl, fromBitmap, toBitmap)
    }

    fun dismiss() {
        AppUtils.runOnUiThread {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun getProgressBar(): ProgressBar? {
        return progressBar
    }

    fun getProgressTextView(): TextView? {
        return progressTextView
    }

    fun getMessageView(): TextView? {
        return messageView
    }

    fun showDialog() = show()

    fun dismissDialog() = dismiss()

    fun isShowing(): Boolean {
        return if (dialog != null) {
            dialog!!.isShowing
        } else false
    }

    fun show() {
        AppUtils.runOnUiThread {
            // The activity state is checked inside the block, so the dialog is not shown if its
            // activity has finished or been destroyed by the time the block runs.
            if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing && dialog != null) {
                dialog!!.show()
            }
        }
    }

    fun setupDialog(
        title: String,
        contentUrl: String,
        fromBitmap: Bitmap?,
        toBitmap: Bitmap?
    ) {
        if (activity == null) {
            return
        }
        if (activity!!.isDestroyed) {
            return
        }
        dialog =
            Dialog(activity!!, R.style.DialogTheme).apply { setContentView(R.layout.dialog_upgrade) }
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = dialog!!.window!!.attributes
        // Width is 80% of the screen width, truncated: 1080 gives 864.
        attributes.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog!!.window!!.attributes = attributes
        // The back key does not close the dialog. Only dismiss closes it, whether called directly
        // or from the lifecycle callback.
        dialog!!.setCancelable(false)
        val tv_title = dialog!!.findViewById<AppCompatTextView>(R.id.tv_title)
        val iv_pic = dialog!!.findViewById<RoundedImageView>(R.id.iv_pic)
        val rl_product_show = dialog!!.findViewById<View>(R.id.rl_product_show)
        val iv_product = dialog!!.findViewById<ImageView>(R.id.iv_product)
        progressTextView = dialog!!.findViewById(R.id.tvProgress)
        progressBar = dialog!!.findViewById(R.id.progress)
        messageView = dialog!!.findViewById(R.id.tvMessage)
        tv_title?.setText(title)
        // An empty URL hides the picture area. Otherwise the URL is loaded into iv_pic only when
        // no fromBitmap is given, and the default title image is shown as placeholder and on
        // error.
        if (contentUrl.isEmpty()) {
            rl_product_show?.setVisibility(View.GONE)
            iv_pic?.setVisibility(View.GONE)
        } else if (fromBitmap == null && iv_pic != null) {
            if (!activity!!.isDestroyed) {
                ImageLoader.with(activity!!).load(contentUrl)
                    .placeholder(R.mipmap.upgrade_title_default).error(R.mipmap.upgrade_title_default).into(iv_pic)
            }
        }
        // This runs after the URL branch, so a fromBitmap shows the picture area even when an
        // empty URL has just hidden it. For example, contentUrl "" with a bitmap ends with both
        // views visible and showing that bitmap.
        if (fromBitmap != null) {
            rl_product_show?.setVisibility(View.VISIBLE)
            iv_pic?.setVisibility(View.VISIBLE)
            iv_pic?.setImageBitmap(fromBitmap)
        }
        if (toBitmap != null) {
            iv_product?.setVisibility(View.VISIBLE)
            iv_product?.setImageBitmap(toBitmap)
        }
        // When this callback's onActivityDestroyed fires for the activity, the dialog is dismissed.
        ActivityUtils.addActivityLifecycleCallbacks(activity, object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                dismiss()
            }
        })
    }
}
