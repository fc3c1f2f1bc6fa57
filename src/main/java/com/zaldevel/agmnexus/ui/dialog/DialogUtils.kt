/*
 * Builds the app's modal dialogs on MyDialog with the coolDialog style and a transparent window: a
 * plain text dialog, a two-button message dialog with optional title and loading animation, and a
 * titled dialog with either a text or a bitmap icon. Most public create methods only fix an
 * argument set and forward to buildTextDialog, buildButtonDialog or the two image builders. Every
 * button goes through ClickUtils single debouncing to a helper that dismisses the dialog first and
 * then calls the ClickCallback. The shared fields dismissTask and currentDialog connect the
 * delayed dismiss in scheduleDismiss with the Activity-destroy hook that buildTextDialog and
 * buildButtonDialog register. All builders except createTitledDialogWithButtons post an
 * ACTION_DISMISS_SCORE_DIALOG EventBus message.
 */
package com.zaldevel.agmnexus.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.expansion.bold
import com.zaldevel.agmnexus.expansion.fitXY
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.ui.WebViewActivity
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 * Stateless apart from dismissTask and currentDialog, which every caller shares because this is a
 * single object.
 */
object DialogUtils {

    /**
     * The first method is reached from the ok or left button and the second from the cancel or
     * right button. It runs only after the dialog has been dismissed.
     */
    interface ClickCallback {
        fun onFirstButtonClick()
        fun onSecondButtonClick()
    }

    /**
     * Used only by createTitledTwoButtonDialog, which wraps it in a ClickCallback: first maps to
     * left and second maps to right.
     */
    interface SetOnClickListener {
        fun leftButtonClick()
        fun rightButtonClick()
    }

    /**
     * Holds only the most recent task from scheduleDismiss. It is cleared when that task's onSuccess()
     * runs or when a tracked Activity is destroyed.
     */
    var dismissTask: ThreadUtils.Task<*>? = null
    /**
     * Set by scheduleDismiss after its task starts, and compared there to decide whether the
     * earlier task is cancelled. It is cleared by the matching task's onSuccess or by any
     * registered destroy hook.
     */
    var currentDialog: Dialog? = null

    /**
     * autoShow defaults to false, so the caller must call show(). The destroy hook and the
     * EventBus post still happen during the build.
     */
    @JvmStatic
    @JvmOverloads
    fun createTextDialog(context: Context?, autoShow: Boolean = false, content: String? = null): Dialog {
        return buildTextDialog(context, autoShow, content)
    }

    /**
     * The two flags are set after buildTextDialog returns. With autoShow true, they therefore
     * apply to a dialog that may already be showing.
     */
    @JvmStatic
    @JvmOverloads
    fun createCancelableTextDialog(
        context: Context?,
        cancelable: Boolean = true,
        touchOutside: Boolean = true,
        autoShow: Boolean = false,
        content: String? = null
    ): Dialog {
        return buildTextDialog(context, autoShow, content).apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(touchOutside)
        }
    }

    /**
     * Passes no content, so tv_content keeps its layout state, and the dialog is shown at once if
     * the context resolves to a live Activity.
     */
    fun createDefaultDialog(context: Context?): Dialog {
        return createTextDialog(context, true)
    }

    /**
     * No title and no auto-show. A null okText hides the left button and its divider line, leaving
     * only the right button.
     */
    fun createMessageDialog(context: Context?, content: String, okText: String?, rightBtnString: String, callback: ClickCallback?): Dialog {
        return buildButtonDialog(context, null, content, true, false, okText, rightBtnString, callback, false)
    }

    /**
     * Same as createMessageDialog, except that a non-empty title is shown. A null or empty title
     * hides tv_msg_title.
     */
    fun createTitledMessageDialog(
        context: Context?,
        title: String?,
        content: String,
        okText: String?,
        rightBtnString: String,
        callback: ClickCallback?
    ): Dialog {
        return buildButtonDialog(context, title, content, true, false, okText, rightBtnString, callback, false)
    }

    /**
     * Always passes a null okText, so only the right button appears. autoShow is true, so the
     * dialog is shown if its Activity is alive.
     */
    fun createTitledRightMessageDialog(
        context: Context?,
        title: String?,
        content: String,
        rightBtnString: String,
        callback: ClickCallback?
    ): Dialog {
        return buildButtonDialog(context, title, content, true, false, null, rightBtnString, callback, true)
    }

    /**
     * Forwards exactly the same arguments as createTitledMessageDialog, so the two produce
     * identical dialogs.
     */
    fun createTitledMessageDialogWithLeft(
        context: Context?,
        title: String?,
        content: String,
        okText: String?,
        rightBtnString: String,
        callback: ClickCallback?
    ): Dialog {
        return buildButtonDialog(context, title, content, true, false, okText, rightBtnString, callback, false)
    }

    /**
     * Uses the given context as the dialog host with no BaseActivity fallback. It does not
     * auto-show, does not register the destroy hook and posts no EventBus message. Title and icon
     * text are always set but never hidden, and the image icon only gets fitXY with no bitmap.
     */
    fun createTitledDialogWithButtons(
        context: Context,
        title: String,
        content: CharSequence,
        iconText: String?,
        okText: String?,
        cancelText: String?,
        callback: ClickCallback?
    ): Dialog {
        val dialog = MyDialog(context, R.style.coolDialog)
        dialog.setContentView(R.layout.layout_titled_dialog_buttons)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val txTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_msg_title)
        val txMessage = dialog.findViewById<AppCompatTextView>(R.id.tv_msg_content)
        val txIcon = dialog.findViewById<AppCompatTextView>(R.id.tv_even_msg_icon)
        val imgIcon = dialog.findViewById<AppCompatImageView>(R.id.img_even_msg_icon)
        val btnOk = dialog.findViewById<AppCompatTextView>(R.id.tv_ok)
        val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.tv_cancel)
        txTitle.bold()
        txIcon.bold()
        imgIcon.fitXY()
        txTitle.text = title
        txMessage.text = content
        txIcon.text = iconText
        // The isNullOrEmpty check means an empty label hides the button, just as null does. The
        // same rule applies to the cancel button below.
        if (okText.isNullOrEmpty()) {
            btnOk.isVisible = false
        } else {
            btnOk.isVisible = true
            btnOk.text = okText
        }
        if (cancelText.isNullOrEmpty()) {
            btnCancel.isVisible = false
        } else {
            btnCancel.isVisible = true
            btnCancel.text = cancelText
        }
        // Single debouncing ignores rapid repeat taps, so a double tap cannot dismiss twice or
        // call the callback twice.
        ClickUtils.applySingleDebouncing(btnOk) { dismissThenFirstAction(dialog, callback, it) }
        ClickUtils.applySingleDebouncing(btnCancel) { dismissThenSecondAction(dialog, callback, it) }
        return dialog
    }

    //  带标题、带图片
    @JvmOverloads
    fun createTitledImageDialog(
        context: Context?,
        title: CharSequence,
        content: CharSequence,
        isTextIcon: Boolean,
        imgIcon: Bitmap?,
        strIcon: String?,
        okText: String?,
        cancelText: String?,
        callback: ClickCallback?,
        textSize: Float = 0f
    ): Dialog {
        // isTextIcon decides which of the two icon views is visible. textSize is in sp, and the
        // default of 0 keeps the layout size. The dialog is not auto-shown and gets no destroy
        // hook.
        if (context == null) throw NullPointerException("context cannot be NULL")

        val dialog = MyDialog(context, R.style.coolDialog)
        dialog.setContentView(R.layout.layout_titled_dialog_buttons)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val txMessage = dialog.findViewById<AppCompatTextView>(R.id.tv_msg_content)
        val txTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_msg_title)
        val txIcon = dialog.findViewById<AppCompatTextView>(R.id.tv_even_msg_icon)
        val imageIcon = dialog.findViewById<AppCompatImageView>(R.id.img_even_msg_icon)
        val btnOk = dialog.findViewById<AppCompatTextView>(R.id.tv_ok)
        val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.tv_cancel)

        // Zero means keep the layout's text size. Any other value is first passed through SizeUtils.sp2px.
        if (textSize != 0f) txMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(textSize).toFloat())

        txMessage.text = content

        // 设置图标和对应文本
        if (isTextIcon) {
            // Exactly one icon view is visible. When isTextIcon is false, a null bitmap leaves the
            // image view visible but empty.
            imageIcon.isVisible = false
            txIcon.isVisible = true
            txIcon.text = strIcon  // 设置图标文本
        } else {
            txIcon.isVisible = false
            imageIcon.isVisible = true
            imageIcon.setImageBitmap(imgIcon)
        }

        // title is a non-null CharSequence, so only an empty value hides the title row.
        if (title.isEmpty()) {
            txTitle.isVisible = false
        } else {
            txTitle.isVisible = true
            txTitle.text = title
        }


        if (okText.isNullOrEmpty()) {
            btnOk.isVisible = false
        } else {
            btnOk.isVisible = true
            btnOk.text = okText
        }
        if (cancelText.isNullOrEmpty()) {
            btnCancel.isVisible = false
        } else {
            btnCancel.isVisible = true
            btnCancel.text = cancelText
        }
        // Only the text icon is clickable. Tapping it dismisses the dialog and opens the reset
        // guide page, while the image icon has no listener.
        ClickUtils.applySingleDebouncing(txIcon) {
            openResetGuide(dialog, context, it)
        }
        // The L helpers behave exactly like the plain dismiss-then-callback pair.
        ClickUtils.applySingleDebouncing(btnOk) { dismissThenFirstActionL(dialog, callback, it) }
        ClickUtils.applySingleDebouncing(btnCancel) { dismissThenSecondActionL(dialog, callback, it) }
        //发送事件关闭评分弹窗
        EventBus.getDefault().post(EventMessage("ACTION_DISMISS_SCORE_DIALOG"))
        return dialog
    }

    /**
     * Uses the same titled layout but never touches tv_msg_title, so the title row keeps whatever
     * text and visibility the layout gives it.
     */
    @JvmOverloads
    fun createImageDialog(
        context: Context?,
        content: CharSequence,
        isTextIcon: Boolean,
        imgIcon: Bitmap?,
        strIcon: String?,
        okText: String?,
        cancelText: String?,
        callback: ClickCallback?,
        textSize: Float = 0f
    ): Dialog {
        if (context == null) throw NullPointerException("context cannot be NULL")
        val dialog = MyDialog(context, R.style.coolDialog)
        dialog.setContentView(R.layout.layout_titled_dialog_buttons)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val txMessage = dialog.findViewById<AppCompatTextView>(R.id.tv_msg_content)
        val txIcon = dialog.findViewById<AppCompatTextView>(R.id.tv_even_msg_icon)
        val imageIcon = dialog.findViewById<AppCompatImageView>(R.id.img_even_msg_icon)
        val btnOk = dialog.findViewById<AppCompatTextView>(R.id.tv_ok)
        val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.tv_cancel)

        // Same rule as in createTitledImageDialog: 0 keeps the layout size, and any other value is
        // treated as sp and converted to pixels.
        if (textSize != 0f) txMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(textSize).toFloat())
        txMessage.text = content
        if (isTextIcon) {
            imageIcon.isVisible = false
            txIcon.isVisible = true
            txIcon.text = strIcon  // 设置图标文本
        } else {
            txIcon.isVisible = false
            imageIcon.isVisible = true
            imageIcon.setImageBitmap(imgIcon)
        }


        if (okText.isNullOrEmpty()) {
            btnOk.isVisible = false
        } else {
            btnOk.isVisible = true
            btnOk.text = okText
        }
        if (cancelText.isNullOrEmpty()) {
            btnCancel.isVisible = false
        } else {
            btnCancel.isVisible = true
            btnCancel.text = cancelText
        }
        ClickUtils.applySingleDebouncing(txIcon) {
            // Tapping the text icon leads to openResetGuideWithApp, whose behaviour matches
            // openResetGuide.
            openResetGuideWithApp(dialog, context, it)
        }
        ClickUtils.applySingleDebouncing(btnOk) { dismissThenFirstActionM(dialog, callback, it) }
        ClickUtils.applySingleDebouncing(btnCancel) { dismissThenSecondActionM(dialog, callback, it) }
        //发送事件关闭评分弹窗
        EventBus.getDefault().post(EventMessage("ACTION_DISMISS_SCORE_DIALOG"))
        return dialog
    }

    /**
     * Relies on buildButtonDialog's autoShow default of true. okText is null, so only the right
     * button is shown.
     */
    fun createRightMessageDialog(
        context: Context?,
        content: String,
        rightBtnString: String,
        callback: ClickCallback?
    ): Dialog {
        return buildButtonDialog(context, null, content, true, false, null, rightBtnString, callback)
    }

    /**
     * Like createMessageDialog, except that autoShow keeps its default of true, so the dialog
     * shows immediately when its Activity is alive.
     */
    fun createLeftMessageDialog(
        context: Context?,
        content: String,
        okText: String?,
        rightBtnString: String,
        callback: ClickCallback?
    ): Dialog {
        return buildButtonDialog(context, null, content, true, false, okText, rightBtnString, callback)
    }

    // ── 内部构建 ──

    @JvmStatic
    @JvmOverloads
    fun buildTextDialog(context: Context?, autoShow: Boolean = false, content: String? = null): Dialog {
        // A null context fails fast with NullPointerException, before any view work happens.
        if (context == null) throw NullPointerException("context cannot be NULL")
        // A BaseActivity hosts the dialog directly. Any other context, including a plain Activity
        // or the application, falls back to the last entry of
        // BaseApplication.instance.activityList, and last() throws NoSuchElementException if that
        // list is empty.
        val dialog = if (context is BaseActivity<*, *>) {
            MyDialog(context, R.style.coolDialog)
        } else {
            MyDialog(BaseApplication.instance.activityList.last(), R.style.coolDialog)
        }
        dialog.setContentView(R.layout.layout_text_dialog)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Null or empty content leaves tv_content exactly as the layout defines it.
        if (!content.isNullOrEmpty()) {
            val txContent = dialog.findViewById<AppCompatTextView>(R.id.tv_content)
            // Caps the text at 60% of ScreenUtils.getScreenWidth(), truncated. For example, 1080 gives a maxWidth of
            // 648.
            txContent.maxWidth = (ScreenUtils.getScreenWidth() * 0.6).toInt()
            txContent.isVisible = true
            txContent.text = content
        }
        // The liveness check uses the passed context, not the fallback host. With the application
        // context, findActivity returns null and nothing is shown here, even though the dialog was
        // built on the fallback Activity.
        if (autoShow) {
            val currentActivity = findActivity(context)
            if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                dialog.show()
            }
        }
        // Registered whether or not the dialog was shown, so destroying its host Activity always
        // runs the cleanup.
        setActivityLifecycleCallbacks(dialog)
        //发送事件关闭评分弹窗
        EventBus.getDefault().post(EventMessage("ACTION_DISMISS_SCORE_DIALOG"))
        return dialog
    }

    /**
     * Recursively unwraps ContextWrapper layers. For example, a ContextThemeWrapper around an
     * Activity yields that Activity. A null context, or a chain that ends in a non-wrapper
     * context, returns null.
     */
    fun findActivity(context: Context?): Activity? {
        if (context is Activity) return context
        if (context is ContextWrapper) return findActivity(context.baseContext)
        return null
    }

    /**
     * The wait runs on ThreadUtils' cached pool rather than blocking the caller. onSuccess then
     * performs the guarded dismiss.
     */
    @JvmStatic
    fun scheduleDismiss(dialog: Dialog?, delayMillis: Long = 500) {
        // The previous task goes to ThreadUtils.cancel only when the same dialog is passed again. For a
        // different dialog, the old reference is simply overwritten.
        if (dismissTask != null && currentDialog == dialog) {
            ThreadUtils.cancel(dismissTask)
        }
        // Replaces the stored task reference. A task for a different dialog that was not cancelled
        // keeps running on its own.
        dismissTask = object : ThreadUtils.Task<Long>() {
            @Throws(Throwable::class)
            override fun doInBackground(): Long {
                // Waits delayMillis (500 ms by default) inside doInBackground(). onSuccess() holds the dismiss logic.
                Thread.sleep(delayMillis)
                return 0L
            }

            override fun onSuccess(result: Long?) {
                // Dismisses only if the dialog is still showing and its Activity is neither
                // finishing nor destroyed. Both shared fields are cleared if this is still the stored task.
                if (dialog != null && dialog.isShowing) {
                    val activity = findActivity(dialog.context)
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        LogUtils.i("计时完成 ---> dialog关闭")
                        dialog.dismiss()
                    }
                }
                // The identity check stops an older, overwritten task from clearing the fields
                // that belong to a newer scheduleDismiss call.
                if (dismissTask === this) {
                    dismissTask = null
                    currentDialog = null
                }
            }

            // Reached when ThreadUtils.cancel is called on this task by a repeat scheduleDismiss
            // for the same dialog or by the destroy hook.
            override fun onCancel() {
                LogUtils.i("dialog关闭被取消")
            }

            override fun onFail(t: Throwable?) {
                t?.printStackTrace()
            }
        }
        ThreadUtils.executeByCached(dismissTask)
        // Records the dialog only after the task is handed to ThreadUtils.executeByCached, so a later call can
        // match it.
        currentDialog = dialog
    }

    /**
     * The Activity is resolved from the dialog's own context, which is the actual host, including
     * the fallback host. If no Activity is found, nothing is registered. Each builder call adds
     * one more callback for that Activity.
     */
    private fun setActivityLifecycleCallbacks(dialog: Dialog?) {
        val activity = findActivity(dialog?.context) ?: return
        ActivityUtils.isActivityAlive(activity)
        ActivityUtils.addActivityLifecycleCallbacks(
            activity,
            object : Utils.ActivityLifecycleCallbacks() {
                // Cleans up in three steps: it dismisses the dialog this hook was built for,
                // cancels any pending delayed dismiss whatever dialog it targets, and then
                // dismisses the shared currentDialog.
                override fun onActivityDestroyed(destroyedActivity: Activity) {
                    if (dialog != null && dialog.isShowing) {
                        LogUtils.i("onDestroyed() ---> dialog关闭")
                        dialog.dismiss()
                    }
                    if (dismissTask != null) {
                        ThreadUtils.cancel(dismissTask)
                        dismissTask = null
                    }
                    // This local name shadows the captured dialog and reads the shared
                    // currentDialog, which can be a different dialog from the one the hook was
                    // registered for.
                    val dialog = currentDialog
                    if (dialog != null && dialog.isShowing) {
                        LogUtils.i("onDestroyed() ---> dialog关闭")
                        dialog.dismiss()
                    }
                    currentDialog = null
                    ActivityUtils.isActivityAlive(activity)
                    super.onActivityDestroyed(destroyedActivity)
                }
            }
        )
    }

    /**
     * The core two-button builder, with autoShow defaulting to true. The other create methods set
     * hasTitle, showLoading and which button labels are null.
     */
    fun buildButtonDialog(
        context: Context?,
        title: String?,
        content: String?,
        hasTitle: Boolean,
        showLoading: Boolean,
        okText: String?,
        cancelText: String?,
        callback: ClickCallback?,
        autoShow: Boolean = true
    ): Dialog {
        if (context == null) throw NullPointerException("context cannot be NULL")
        val dialog = if (context is BaseActivity<*, *>) {
            MyDialog(context, R.style.coolDialog)
        } else {
            MyDialog(BaseApplication.instance.activityList.last(), R.style.coolDialog)
        }
        dialog.setContentView(R.layout.layout_dialog_buttons)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val txTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_msg_title)
        val imgLoading = dialog.findViewById<AppCompatImageView>(R.id.img_loading)
        val txMessage = dialog.findViewById<AppCompatTextView>(R.id.tv_message)
        val btnLeft = dialog.findViewById<AppCompatTextView>(R.id.btn_left)
        val btnRight = dialog.findViewById<AppCompatTextView>(R.id.btn_right)
        val ll = dialog.findViewById<LinearLayout>(R.id.ll_text)
        val llIndicator = dialog.findViewById<View>(R.id.lineIndicator)

        // INVISIBLE hides the ll_text row but keeps its space in the layout, unlike the GONE that
        // isVisible = false gives elsewhere.
        if (!hasTitle) {
            ll.visibility = View.INVISIBLE
        }
        // Only null hides the left button and its divider. An empty okText leaves a visible button
        // with no text, which differs from the isNullOrEmpty rule in the image dialogs.
        if (okText != null) {
            btnLeft.text = okText
        } else {
            btnLeft.isVisible = false
            llIndicator.isVisible = false
        }
        // A null cancelText leaves the right button visible with its layout text, because this
        // builder never hides it.
        if (cancelText != null) {
            btnRight.text = cancelText
        }
        if (!title.isNullOrEmpty()) {
            txTitle.isVisible = true
            txTitle.text = title
        } else {
            txTitle.isVisible = false
        }
        // A null content keeps the layout's default message text.
        if (content != null) {
            txMessage.text = content
        }
        // showLoading requires img_loading's background to be an AnimationDrawable, otherwise the
        // cast throws ClassCastException. Without loading, the image is hidden.
        if (!showLoading) {
            imgLoading.isVisible = false
        } else {
            val animationDrawable = imgLoading.background as AnimationDrawable
            animationDrawable.start()
        }
        val finalDialog = dialog
        ClickUtils.applySingleDebouncing(btnLeft) { dismissThenFirstActionV(finalDialog, callback, it) }
        ClickUtils.applySingleDebouncing(btnRight) { dismissThenSecondActionV(finalDialog, callback, it) }
        // Shows only if the passed context resolves to an Activity that is neither finishing nor
        // destroyed, the same rule buildTextDialog uses.
        if (autoShow) {
            val currentActivity = findActivity(context)
            if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                dialog.show()
            }
        }
        setActivityLifecycleCallbacks(dialog)
        //发送事件关闭评分弹窗
        EventBus.getDefault().post(EventMessage("ACTION_DISMISS_SCORE_DIALOG"))
        return dialog
    }

    /**
     * The dismiss happens before the callback, so a callback that opens another dialog does so
     * after this one is gone. A null callback just dismisses.
     */
    private fun dismissThenFirstAction(baseDialog: MyDialog, callback: ClickCallback?, view: View) {
        baseDialog.dismiss()
        callback?.onFirstButtonClick()
    }

    private fun dismissThenSecondAction(baseDialog: MyDialog, callback: ClickCallback?, view: View) {
        baseDialog.dismiss()
        callback?.onSecondButtonClick()
    }

    /**
     * Identical to dismissThenFirstAction. createTitledImageDialog uses this one.
     */
    private fun dismissThenFirstActionL(baseDialog: MyDialog, callback: ClickCallback?, view: View) {
        baseDialog.dismiss()
        callback?.onFirstButtonClick()
    }


    private fun dismissThenSecondActionL(baseDialog: MyDialog, callback: ClickCallback?, view: View) {
        baseDialog.dismiss()
        callback?.onSecondButtonClick()
    }

    /**
     * Identical to dismissThenFirstAction. createImageDialog uses the M pair.
     */
    private fun dismissThenFirstActionM(baseDialog: MyDialog, callback: ClickCallback?, view: View) {
        baseDialog.dismiss()
        callback?.onFirstButtonClick()
    }


    private fun dismissThenSecondActionM(baseDialog: MyDialog, callback: ClickCallback?, view: View) {
        baseDialog.dismiss()
        callback?.onSecondButtonClick()
    }
    /**
     * With a BaseActivity context, openWebPage gets a URL that adds skin and appName. skin is 1
     * when isLightMode() is false and 0 when it is true, so dark mode gives skin=1. Other contexts
     * start WebViewActivity with a URL that carries only the language.
     */
    private fun openResetGuide(baseDialog: MyDialog, context: Context, view: View) {
        baseDialog.dismiss()
        if (context is BaseActivity<*, *>) {
            context.openWebPage(
                context.getString(R.string.label_reset),
                Global.getWebBaseUrl() + "instructions/reset.html?language=" + Global.getLanguage() +
                        "&skin=${if (!context.isLightMode()) 1 else 0}&appName=${context.getString(R.string.t355)}", 31)
        }else{
            // The Intent is built from ActivityUtils' top Activity, not from the given context.
            val intent = Intent(ActivityUtils.getTopActivity(), WebViewActivity::class.java)
            intent.putExtra("WEB_TITLE_LOAD", context.getString(R.string.label_reset))
            intent.putExtra("WEB_URL_LOAD", Global.getWebBaseUrl() + "instructions/reset.html?language=" + Global.getLanguage())
            intent.putExtra("WEB_TRACK_LOAD", 31)
            ActivityUtils.startActivity(intent)
        }
    }
    /**
     * Same steps and URLs as openResetGuide.
     */
    private fun openResetGuideWithApp(baseDialog: MyDialog, context: Context, view: View) {
        baseDialog.dismiss()
        if (context is BaseActivity<*, *>) {
            context.openWebPage(
                context.getString(R.string.label_reset),
                Global.getWebBaseUrl() + "instructions/reset.html?language=" + Global.getLanguage() +
                        "&skin=${if (!context.isLightMode()) 1 else 0}&appName=${context.getString(R.string.t355)}",31)
        }else {
            val intent = Intent(ActivityUtils.getTopActivity(), WebViewActivity::class.java)
            intent.putExtra("WEB_TITLE_LOAD", context.getString(R.string.label_reset))
            intent.putExtra("WEB_URL_LOAD", Global.getWebBaseUrl() + "instructions/reset.html?language=" + Global.getLanguage())
            intent.putExtra("WEB_TRACK_LOAD", 31)
            ActivityUtils.startActivity(intent)
        }
    }


    /**
     * Identical to dismissThenFirstAction. buildButtonDialog uses the V pair.
     */
    private fun dismissThenFirstActionV(baseDialog: MyDialog, callback: ClickCallback?, view: View) {
        baseDialog.dismiss()
        callback?.onFirstButtonClick()
    }

    private fun dismissThenSecondActionV(baseDialog: MyDialog, callback: ClickCallback?, view: View) {
        baseDialog.dismiss()
        callback?.onSecondButtonClick()
    }

    /**
     * Null-safe, and it dismisses only a dialog that is currently showing.
     */
    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }

    /**
     * A plain alias for createTitledMessageDialog.
     */
    fun createConfirmDialog(context: Context?, title: String?, content: String, okText: String?, rightBtnString: String, callback: ClickCallback?): Dialog =
        createTitledMessageDialog(context, title, content, okText, rightBtnString, callback)

    /**
     * Calls show() unconditionally, without the Activity liveness check that the autoShow paths
     * apply.
     */
    fun showTwoButtonDialog(context: Context?, content: String, okText: String?, rightBtnString: String, callback: ClickCallback?): Dialog =
        createMessageDialog(context, content, okText, rightBtnString, callback).apply { show() }

    /**
     * Always uses autoShow true through buildButtonDialog's default.
     */
    fun buildButtonDialogDefault(
        context: Context?, title: String?, content: String?, hasTitle: Boolean, showLoading: Boolean,
        okText: String?, cancelText: String?, callback: ClickCallback?
    ): Dialog = buildButtonDialog(context, title, content, hasTitle, showLoading, okText, cancelText, callback)

    /**
     * Uses textSize 0, so the message keeps the layout's text size.
     */
    fun createTitledImageDialogDefault(
        context: Context?, title: CharSequence, content: CharSequence, isTextIcon: Boolean, imgIcon: Bitmap?,
        strIcon: String?, okText: String?, cancelText: String?, callback: ClickCallback?
    ): Dialog = createTitledImageDialog(context, title, content, isTextIcon, imgIcon, strIcon, okText, cancelText, callback)

    /**
     * leftText becomes okText, the first button, and rightText becomes cancelText, the second
     * button. The anonymous adapter maps those clicks back to leftButtonClick and
     * rightButtonClick.
     */
    fun createTitledTwoButtonDialog(
        context: Context, title: String, content: CharSequence, leftText: String?, rightText: String?,
        iconText: String?, listener: SetOnClickListener?
    ): Dialog = createTitledDialogWithButtons(context, title, content, iconText, leftText, rightText, object : ClickCallback {
        override fun onFirstButtonClick() { listener?.leftButtonClick() }
        override fun onSecondButtonClick() { listener?.rightButtonClick() }
    })
}
