/*
 * Checks whether the connected device needs an AGPS update and shows an update button if it does.
 * `initData` loads the device settings and calls `queryAgpsState`, which uses `loadDialog`, so
 * `initView` must create that dialog before any query runs. A query shows the dialog, puts
 * `agpsCallback` into the shared `CallBackUtils` slot and sends a BLE request. The reply or a
 * failed send closes the dialog and sets the button and subtitle. The button posts a global
 * request event, and an incoming UI request event queries again.
 */
package com.zaldevel.agmnexus.ui.device.setting.more

import android.app.Dialog
import android.view.View
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.databinding.ActivityAgpsUpdateBinding
import com.zaldevel.agmnexus.expansion.ViewUtils
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.AgpsCallBack
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.parsing.SendCmdState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgpsUpdateActivity :
    BaseActivity<ActivityAgpsUpdateBinding, BaseViewModel>(ActivityAgpsUpdateBinding::inflate, BaseViewModel::class.java),
    View.OnClickListener {

    private lateinit var loadDialog: Dialog

    private var deviceSetting: DeviceSettingBean? = null

    /**
     * A null bean or `isNeed()` false hides the button and shows the "does not need update" text.
     */
    private var agpsCallback: AgpsCallBack? = AgpsCallBack { agpsInfoBean ->
        if (loadDialog.isShowing) DialogUtils.scheduleDismiss(loadDialog)
        if (agpsInfoBean != null && agpsInfoBean.isNeed()) {
            ViewUtils.show(binding.btUpdate)
            binding.subtitleText.text = getString(R.string.can_be_updated)
        } else {
            ViewUtils.hide(binding.btUpdate)
            binding.subtitleText.text = getString(R.string.does_not_need_update)
        }
    }

    // Asks the device for its AGPS state, only when the device supports AGPS
    private fun queryAgpsState() {
        // A null settings bean, null `functionRelated` or null flag counts as unsupported, so no
        // dialog or request happens.
        if ((deviceSetting?.functionRelated?.AGPS ?: false)) {
            loadDialog.show()
            // The callback is set before the request is sent so the reply is delivered to this
            // screen.
            CallBackUtils.agpsCallBack = agpsCallback
            ControlBleTools.getInstance().requestAgpsState {
                // Only a failed send is handled here; a successful send waits for `agpsCallback`
                // to close the dialog.
                if (it != SendCmdState.SUCCEED) {
                    if (loadDialog.isShowing) DialogUtils.scheduleDismiss(loadDialog)
                    ViewUtils.hide(binding.btUpdate)
                    binding.subtitleText.text = getString(R.string.does_not_need_update)
                    ToastHelper.showCmdStateToast(
                        it,
                    )
                }
            }
        }
    }


    override fun initData() {
        super.initData()
        AppUtils.registerEventBus(this)
        deviceSetting = Global.getDeviceSettingBean()
        queryAgpsState()
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.update_agps)
        setOnClickListeners(this, binding.btUpdate)
        loadDialog = DialogUtils.createTextDialog(this)
        loadDialog.setCanceledOnTouchOutside(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The slot is cleared only if it still holds this screen's callback, so a callback set
        // later by another screen stays in place.
        if (CallBackUtils.agpsCallBack === agpsCallback) CallBackUtils.agpsCallBack = null
        agpsCallback = null
        AppUtils.unregisterEventBus(this)
    }

    override fun getTitleBarViewId(): Int = binding.titleInclude.titleBar.id

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btUpdate.id -> {
                if (ControlBleTools.getInstance().isConnect) {
                    EventBus.getDefault().post(EventMessage("ACTION_AGPS_INFO_GLOBAL_REQUEST"))
                } else {
                    ToastHelper.showResToast(R.string.device_disconnected)
                }
            }
        }
    }

    /**
     * Because the subscription is sticky, a UI request posted before `initData` registers this
     * screen is still delivered once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EventMessage) {
        when (event.action) {
            "ACTION_AGPS_INFO_UI_REQUEST" -> {
                queryAgpsState()
            }
        }
    }

}
