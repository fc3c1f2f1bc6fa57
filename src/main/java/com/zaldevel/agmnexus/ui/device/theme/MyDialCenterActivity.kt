/*
 * Shows one watch dial passed in the "data" intent extra and lets the user make it the active dial
 * or delete it from the watch. initView reads the bean, sets the button states and the preview
 * image, then registers a watch-face callback and builds a progress dialog. onClick sends the
 * request through the view model. The watch's answer arrives later in MyWatchFaceCallBack, which
 * dismisses the dialog and shows a toast; on success it also closes the screen and posts true to
 * RefreshMyDialListState. The dialog field is shared between these paths, so whichever dialog it
 * holds last is the one dismissed.
 */
package com.zaldevel.agmnexus.ui.device.theme

import android.app.Dialog
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.databinding.ActivityMyDialCenterBinding
import com.zaldevel.agmnexus.ui.device.bean.WatchSystemBean
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.livedata.RefreshMyDialListState
import com.zaldevel.agmnexus.utils.DirectoryCleaner
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.WatchFaceCallBack
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

/**
 * 设置表盘 正在使用、设置、删除表盘功能页面
 */
@AndroidEntryPoint
class MyDialCenterActivity :
    Hilt_MyDialCenterActivity<ActivityMyDialCenterBinding, DeviceModel>(ActivityMyDialCenterBinding::inflate, DeviceModel::class.java), View.OnClickListener {

    private val tag = MyDialCenterActivity::class.java.simpleName
    /**
     * Holds the progress dialog, but the remove flow swaps in a confirmation dialog and then a
     * fresh progress dialog, so dismissDialog acts on whatever was assigned last.
     */
    private var dialog: Dialog? = null

    var watchSystemBean: WatchSystemBean? = null
        private set

    private fun dismissDialog() {
        DialogUtils.scheduleDismiss(dialog)
    }

    /**
     * 注册 表盘操作回调
     */
    private fun registerWatchFaceCallBack() {
        // CallBackUtils keeps a single callback field, so registering here replaces any earlier
        // listener.
        CallBackUtils.watchFaceCallBack = MyWatchFaceCallBack(this)
    }

    class MyWatchFaceCallBack(activity: MyDialCenterActivity) : WatchFaceCallBack {
        /**
         * A weak reference keeps a late watch reply from holding a closed activity in memory;
         * get() then returns null and the reply is ignored.
         */
        private val activityRef = WeakReference(activity)
        override fun removeWatchFace(isRemove: Boolean) {
            activityRef.get()?.apply {
                if (isRemove) {
                    // Both buttons are disabled before finish() so no second request can be sent
                    // while the screen closes.
                    binding.SetTextView.isEnabled = false
                    binding.RemoveTextView.setBackgroundResource(R.drawable.shape_button_none)
                    binding.RemoveTextView.isEnabled = false
                    dismissDialog()
                    ToastHelper.showResToast(R.string.txt_set_successful)
                    finish()
                    RefreshMyDialListState.postValue(true)
                } else {
                    dismissDialog()
                    ToastHelper.showResToast(R.string.txt_set_failed)
                }
            }

        }

        override fun setWatchFace(isSet: Boolean) {
            activityRef.get()?.apply {
                if (isSet) {
                    binding.SetTextView.isEnabled = false
                    dismissDialog()
                    ToastHelper.showResToast(R.string.txt_set_successful)
                    finish()
                    RefreshMyDialListState.postValue(true)
                } else {
                    dismissDialog()
                    ToastHelper.showResToast(R.string.txt_set_failed)
                }
            }

        }
    }

    override fun getTitleBarViewId(): Int {
        // The shared title bar is hidden and the id of the toolbar from the included layout is
        // returned instead.
        setTitleBarVisible(false)
        return binding.includedTitle.tbMain.id
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.txt_global_dial_center)
        // If the extra is missing, the bean stays null and the checks below treat the dial as not
        // current and not removable.
        watchSystemBean = intent.getSerializableExtra("data") as WatchSystemBean?

        setOnClickListeners(this, binding.SetTextView, binding.RemoveTextView)
        // Set is disabled and dimmed to 0.3 only when isCurrent is exactly true; a false or null
        // value leaves it usable.
        binding.SetTextView.isEnabled = watchSystemBean?.isCurrent != true
        if (watchSystemBean?.isCurrent == true) {
            binding.SetTextView.alpha = 0.3f
        } else {
            binding.SetTextView.alpha = 1f
        }

        // Remove is enabled only for isRemove == true and hidden only for isRemove == false, so a
        // null value leaves it visible but disabled.
        binding.RemoveTextView.isEnabled = watchSystemBean?.isRemove?.equals(true) ?: false
        if (watchSystemBean?.isRemove == false) {
            binding.RemoveTextView.visibility = View.GONE
        }


        //表盘预览图
        if (watchSystemBean?.dialImageUrl.isNullOrEmpty().not()) {
            ImageLoader.with(this).loadString(watchSystemBean?.dialImageUrl)
                .into(binding.WatchDialImage)
        } else {
            // The length check keeps substring(5, 8) in range; for a 9-character code it takes the
            // characters at indexes 5, 6 and 7.
            if (watchSystemBean?.dialCode.isNullOrEmpty()
                    .not() && watchSystemBean?.dialCode!!.length > 8
            ) {
                val dialIn = watchSystemBean?.dialCode?.substring(5, 8)
                // 301: DIY dial, show the saved rendering
                if (dialIn == "301") {
                    // An empty saved path means there is no DIY rendering, so the image view is
                    // left without a picture.
                    val DIYPath =
                        FitInfoStore.getInfo("DIY_RENDERINGS", "")

                    if (DIYPath.length > 0) {
                        ImageLoader.with(BaseApplication.getAppContext())
                            .loadBitmap(ConvertUtils.bytes2Bitmap(DirectoryCleaner.readFile(DIYPath)))
                            .into(binding.WatchDialImage)
                    }
                } else {
                    // Used for any dial code whose marker is not 301.
                    ImageLoader.with(this).loadInteger(R.drawable.gry_unknow_dial_general)
                        .into(binding.WatchDialImage)
                }
            } else {
                ImageLoader.with(this).loadInteger(R.drawable.gry_unknow_dial_general)
                    .into(binding.WatchDialImage)
            }


        }
        registerWatchFaceCallBack()
        // The dialog is made non-cancelable so the user waits for the watch's reply.
        dialog = DialogUtils.createTextDialog(this)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.SetTextView.id -> {
                // Without a BLE connection, only a toast is shown and no request is sent.
                if (!ControlBleTools.getInstance().isConnect) {
                    val tip = getString(R.string.txt_connect_tip)
                    ToastHelper.showToast(tip)
                    return
                }
                dialog?.show()
                watchSystemBean?.dialCode?.let { viewModel.setDialDefault(it) }

            }

            binding.RemoveTextView.id -> {
                val content = getString(R.string.txt_global_tip)
                val cancel = getString(R.string.txt_global_cancel)
                val ok = getString(R.string.txt_global_confirm_basic)
                // The confirmation dialog replaces the field, and its first button just closes it.
                dialog = DialogUtils.createMessageDialog(this, content, cancel, ok,
                    object : DialogUtils.ClickCallback {
                        override fun onFirstButtonClick() {

                        }

                        override fun onSecondButtonClick() {
                            // A new text dialog is assigned before deleting, so the callback
                            // dismisses the progress dialog and not the confirmation.
                            this@MyDialCenterActivity.dialog = DialogUtils.createTextDialog(this@MyDialCenterActivity)
                            watchSystemBean?.dialCode?.let {
                                viewModel.deleteDialDefault(it)
                            }
                            dialog?.show()
                        }

                    })

                dialog?.show()
            }

        }
    }


}
