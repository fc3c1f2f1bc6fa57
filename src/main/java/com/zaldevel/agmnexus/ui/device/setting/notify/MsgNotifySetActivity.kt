/*
 * Runs the screen that controls which phone notifications reach the watch: a master switch, a
 * device-side screen-wake switch, call, SMS and missed-call switches, and rows that lead to more
 * settings. The NotifyItem list from MsgNotifyModel is the only state. refreshViews redraws every
 * row from that list, and each toggle edits an item, saves the whole list with
 * saveSysNotifyItemCacheJson and redraws. The type 3 switch is written to the watch through
 * ControlBleTools and flipped back if the command fails. Turning any other switch on goes through
 * a notification-access dialog, and the item is marked open only in requestPermissionAndToggle.
 */
package com.zaldevel.agmnexus.ui.device.setting.notify

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivityMsgNotifyBinding
import app.ui.binding.SwitchItemBinding
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.service.MyNotificationsService
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.device.bean.NotifyItem
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.agmnexus.viewmodel.MsgNotifyModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.NotificationSettingsBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class MsgNotifySetActivity :
    Hilt_MsgNotifySetActivity<ActivityMsgNotifyBinding, MsgNotifyModel>(ActivityMsgNotifyBinding::inflate, MsgNotifyModel::class.java) {

    /**
     * initView assigns this and initData observes it, so initView must run first; reading a
     * lateinit before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceModel: DeviceModel

    /**
     * One loading dialog, built on first use and shared by the BLE query, the type 3 write and the
     * plain toggles; each user ends it with DialogUtils.scheduleDismiss.
     */
    private var dialog: Dialog? = null

    /**
     * The state behind every row. A successful flow emission replaces its contents. Toggles change
     * items in place, and the whole list is then written back with saveSysNotifyItemCacheJson.
     */
    private val items = mutableListOf<NotifyItem>()
    /**
     * Index into items of the last non-type-3 switch that was tapped, with -1 meaning none yet.
     * requestPermissionAndToggle reads it later, once the permission callback arrives.
     */
    private var clickedPosition = -1

    /**
     * A snapshot taken once in initData. It only decides whether to ask the watch for its
     * notification settings when the screen opens.
     */
    private var deviceSetting: DeviceSettingBean? = null

    /**
     * Returns the title bar's view id. As a side effect it also sets the status bar to non-light
     * mode each time the base class asks.
     */
    override fun getTitleBarViewId() = run {
        setStatusBarLightMode(false)
        binding.panel.id
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.set_app_notify)
        MyNotificationsService.isListenerEnabled(this)
        // An activity-scoped DeviceModel, whose notificationSettings LiveData is observed in
        // initData.
        deviceModel = ViewModelProvider(this)[DeviceModel::class.java]
    }

    /**
     * Starts collecting the item flow while the activity is STARTED, asks the model to load items,
     * optionally queries the watch, then mirrors the watch's screen-wake flag into the type 3
     * item.
     */
    override fun initData() {
        super.initData()
        deviceSetting = Global.getDeviceSettingBean()
        launchRepeatOnStarted {
            viewModel.sysNotifyFlow.collect {
                when (it) {
                    is UiStateResult.Success<*> -> {
                        // A Success with a null result is ignored, so the rows keep showing the
                        // previous list.
                        val result = it.result ?: return@collect
                        items.clear()
                        // An unchecked cast: the flow's Success payload is assumed to be a
                        // List<NotifyItem>.
                        items.addAll(result as List<NotifyItem>)
                        LogUtils.i("mDatas = ${GsonUtils.toJson(items)}")
                        refreshViews()
                    }

                    else -> {}
                }
            }
        }
        viewModel.getNotifyItem()
        // The watch is queried only when the stored settings have the
        // familiar_with_not_turning_on_the_screen flag and a device is connected. Otherwise no
        // dialog is shown.
        if (deviceSetting?.settingsRelated != null) {
            if (deviceSetting?.settingsRelated!!.familiar_with_not_turning_on_the_screen) {
                if (ControlBleTools.getInstance().isConnect) {
                    if (dialog == null) dialog = DialogUtils.buildTextDialog(this)
                    dialog?.show()
                    ControlBleTools.getInstance().getNotificationSettings(object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                        override fun onState(state: SendCmdState) {
                            // The dialog is dismissed for any reply state, success or failure.
                            // This listener does not touch the items.
                            DialogUtils.scheduleDismiss(dialog)
                        }
                    })
                }
            }
        }

        // Called on each new notificationSettings value. Every type 3 item copies
        // noticeNotLightUp, and the list is saved and redrawn once per matching item.
        deviceModel.deviceSetting.notificationSettings.observe(this) {
            if (it == null) return@observe
            items.forEach { item ->
                if (item.type == 3) {
                    item.isOpen = it.noticeNotLightUp
                    viewModel.saveSysNotifyItemCacheJson(items)
                    refreshViews()
                }
            }
        }
    }

    /**
     * 根据 items 刷新各行的显示状态。
     */

    private fun refreshViews() {
        // =========================================================
        // --- 1. 处理主开关 (Type 1 头部) ---
        // =========================================================
        val headerSwitch = items.lastOrNull { it.type == 1 && it.isTypeHeader() }

        // With no type 1 header item the master row is hidden. headerSwitch then stays null, which
        // dims and disables every gated row below.
        if (headerSwitch == null) {
            binding.mMainSwitch.root.setVisibility(View.GONE)
        } else {
            binding.mMainSwitch.root.setVisibility(View.VISIBLE)
            binding.mMainSwitch.iconView.setVisibility(View.GONE)
            binding.mMainSwitch.subtitleText.setText(headerSwitch.title)
            binding.mMainSwitch.toggleSwitch.isChecked = headerSwitch.isOpen
            binding.mMainSwitch.valueText.setVisibility(View.VISIBLE)
            binding.mMainSwitch.valueText.setText(getString(R.string.turn_screen_on_notice))
            binding.mMainSwitch.titleText.setVisibility(View.VISIBLE)
            binding.mMainSwitch.titleText.setText(getString(R.string.notify_tips))

            // indexOf returns the first element equal to the header. initCheckView stores that
            // index into clickedPosition when the switch is tapped.
            val index = items.indexOf(headerSwitch)
            initCheckView(headerSwitch, index, binding.mMainSwitch)

            // 绑定提示点击
            setOnClickListeners({
                val title = getString(R.string.Strange_notification)
                val url = Global.getWebBaseUrl() + "notification/androidTurnOn.html?"+ "language="+Global.getLanguage()+"&skin=" + (if(!isLightMode()) 1 else 0)+"&appName=${getString(R.string.StringDisplay)}"
                openWebPage(title, url, 61)
            }, binding.mMainSwitch.titleText)
        }

        // --- 预查数据 ---
        val callRes = items.lastOrNull { it.type == 1 && it.packageName == "com.android.zhkj.call" }
        // Each lookup uses lastOrNull, so if several items match, the last one in the list fills
        // the row.
        val mmsRes = items.lastOrNull { it.type == 1 && it.packageName == "com.android.zhkj.mms" }
        val missCallRes = items.lastOrNull { it.type == 1 && it.packageName == "com.android.zhkj.miss_call" }
        // Picks the last type 1 item with no separator line. It is shown in row eight as plain
        // text, with no switch and no click handler.
        val colorRes = items.lastOrNull { it.type == 1 && !it.isShowLine }
        val actionRes = items.lastOrNull { it.type == 2 && !it.isShowLine }
        // Because this filter requires isCanNext, the badge set from firstNextItem.isCanNext below
        // is always visible.
        val appRes = items.lastOrNull { it.type == 2 && it.isCanNext }

        // =========================================================
        // --- 2. 处理设备通知开关 (Type 3) ---
        // =========================================================
        val secondSwitch = items.lastOrNull { it.type == 3 }
        // The type 3 row follows the master switch. For example, if headerSwitch.isOpen is false
        // the row is drawn at alpha 0.5 and its toggle is disabled, though its checked state still
        // shows secondSwitch.isOpen.
        if (secondSwitch == null) {
            binding.mDevNotify.root.setVisibility(View.GONE)
        }else {
            binding.mDevNotify.root.setVisibility(View.VISIBLE)
            binding.mDevNotify.root.setAlpha(if (headerSwitch != null && headerSwitch.isOpen) 1f else 0.5f)
            binding.mDevNotify.toggleSwitch.setEnabled(headerSwitch != null && headerSwitch.isOpen)
            binding.mDevNotify.iconView.setVisibility(View.GONE)
            binding.mDevNotify.subtitleText.setText(secondSwitch.title)
            binding.mDevNotify.toggleSwitch.isChecked = secondSwitch.isOpen
            binding.mDevNotify.valueText.setVisibility(View.VISIBLE)
            binding.mDevNotify.valueText.setText(getString(R.string.disturb_not_to_furnish))

            // Binds the type 3 branch of initCheckView, which writes the value to the watch
            // instead of checking phone permissions.
            val index = items.indexOf(secondSwitch)
            initCheckView(secondSwitch, index, binding.mDevNotify)
        }

        // =========================================================
        // --- 3. 处理行八 (Type 1 无分割线) ---
        // =========================================================
        val firstColorItem = colorRes
        if (firstColorItem == null) {
            binding.rowEight.root.setVisibility(View.GONE)
        } else {
            binding.rowEight.root.setVisibility(View.VISIBLE)
            binding.rowEight.iconView.setVisibility(View.GONE)
            binding.rowEight.toggleSwitch.setVisibility(View.GONE)
            binding.rowEight.actionText.setVisibility(View.VISIBLE)
            binding.rowEight.actionText.setText(firstColorItem.title)
        }

        // =========================================================
        // --- 4. 处理来电 (Call) ---
        // =========================================================
        if (callRes == null) { // 判空
            // The call, SMS and missed-call rows use the same gating as the type 3 row: alpha 1
            // and enabled only when the header exists and is open.
            binding.sysCall.root.setVisibility(View.GONE)
        } else {
            binding.sysCall.root.setVisibility(View.VISIBLE)
            binding.sysCall.root.setAlpha(if (headerSwitch != null && headerSwitch.isOpen) 1f else 0.5f)
            binding.sysCall.toggleSwitch.setEnabled(headerSwitch != null && headerSwitch.isOpen)
            // getIdentifier returns 0 when getImgName names no mipmap in this package.
            // ContextCompat.getDrawable then throws, so each item's image name must match a
            // bundled mipmap.
            AppUtils.runOnUiThread {
                binding.sysCall.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        resources.getIdentifier(callRes.getImgName(), "mipmap", packageName)
                    )
                )
            }
            binding.sysCall.subtitleText.setText(callRes.title)
            binding.sysCall.toggleSwitch.isChecked = callRes.isOpen
            val index = items.indexOf(callRes)
            initCheckView(callRes, index, binding.sysCall)
        }

        // =========================================================
        // --- 5. 处理短信 (MMS) ---
        // =========================================================
        if (mmsRes == null) { // 判空
            // Same binding as the call row, for the SMS item. Its toggle changes only the cache
            // and the event; the Berry forwarding in initCheckView covers only call and missed
            // call.
            binding.sysSms.root.setVisibility(View.GONE)
        }else {
            binding.sysSms.root.setVisibility(View.VISIBLE)
            binding.sysSms.root.setAlpha(if (headerSwitch != null && headerSwitch.isOpen) 1f else 0.5f)
            binding.sysSms.toggleSwitch.setEnabled(headerSwitch != null && headerSwitch.isOpen)
            AppUtils.runOnUiThread {
                binding.sysSms.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        resources.getIdentifier(mmsRes.getImgName(), "mipmap", packageName)
                    )
                )
            }
            binding.sysSms.subtitleText.setText(mmsRes.title)
            binding.sysSms.toggleSwitch.isChecked = mmsRes.isOpen
            val index = items.indexOf(mmsRes)
            initCheckView(mmsRes, index, binding.sysSms)
        }

        // =========================================================
        // --- 6. 处理未接来电 (Miss Call) ---
        // =========================================================
        if (missCallRes == null) { // 判空
            // Same binding as the call row, for the missed-call item.
            binding.sysMiss.root.setVisibility(View.GONE)
        } else {
            binding.sysMiss.root.setVisibility(View.VISIBLE)
            binding.sysMiss.root.setAlpha(if (headerSwitch != null && headerSwitch.isOpen) 1f else 0.5f)
            binding.sysMiss.toggleSwitch.setEnabled(headerSwitch != null && headerSwitch.isOpen)
            AppUtils.runOnUiThread {
                binding.sysMiss.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        resources.getIdentifier(missCallRes.getImgName(), "mipmap", packageName)
                    )
                )
            }
            binding.sysMiss.subtitleText.setText(missCallRes.title)
            binding.sysMiss.toggleSwitch.isChecked = missCallRes.isOpen
            val index = items.indexOf(missCallRes)
            initCheckView(missCallRes, index, binding.sysMiss)
        }

        // =========================================================
        // --- 7. 处理行七 (Type 2 无分割线) ---
        // =========================================================
        val firstActionItem = actionRes
        // The type 2 counterpart of row eight: the title only, with no switch and no click
        // handler.
        if (firstActionItem == null) {
            binding.rowSeven.root.setVisibility(View.GONE)
        } else {
            binding.rowSeven.root.setVisibility(View.VISIBLE)
            binding.rowSeven.iconView.setVisibility(View.GONE)
            binding.rowSeven.toggleSwitch.setVisibility(View.GONE)
            binding.rowSeven.actionText.setVisibility(View.VISIBLE)
            binding.rowSeven.actionText.setText(firstActionItem.title)
        }

        // =========================================================
        // --- 8. 处理行一 (App Next) ---
        // =========================================================
        val firstNextItem = appRes
        if (firstNextItem == null) {
            binding.rowOne.root.setVisibility(View.GONE)
        } else {
            binding.rowOne.root.setVisibility(View.VISIBLE)
            // Row one is dimmed with the header, but not disabled. Its click handler below does
            // the gating.
            binding.rowOne.root.setAlpha(if (headerSwitch != null && headerSwitch.isOpen) 1f else 0.5f)
            binding.rowOne.iconView.setVisibility(View.GONE)
            binding.rowOne.toggleSwitch.setVisibility(View.GONE)
            binding.rowOne.badgeView.setVisibility(if (firstNextItem.isCanNext) View.VISIBLE else View.GONE)
            binding.rowOne.subtitleText.setText(firstNextItem.title)

            // 绑定跳转逻辑
            setOnClickListeners({
                // Navigation happens only when the notification listener is enabled. The header is
                // read again from items at click time, so a later change to the master switch
                // counts. A missing header does not block navigation.
                if(MyNotificationsService.isListenerEnabled(this)){
                    val headerSwitch = items.lastOrNull { it.type == 1 && it.isTypeHeader() }
                    if(headerSwitch != null && !headerSwitch.isOpen) return@setOnClickListeners
                    startActivity(Intent(this, NotifyOtherSetActivity::class.java))
                }
            }, binding.rowOne.root)
        }
    }


    /**
     * Binds the tap handler for one switch row. The handler reads toggleSwitch.isChecked as the
     * state the user just asked for, and either sends it to the watch (type 3) or runs the phone
     * permission and cache path (all other types).
     */
    private fun initCheckView(item: NotifyItem?, position: Int, switchItem: SwitchItemBinding) {
        if (item == null) return
        // 绑定点击事件
        switchItem.apply {
            setOnClickListeners({
                when (item.type) {
                    3 -> {
                        // 手环设置
                        if (!ControlBleTools.getInstance().isConnect()) {
                            // With no connection the tap is undone by flipping the switch back, so
                            // the item and cache stay unchanged.
                            toggleSwitch.setChecked(!toggleSwitch.isChecked())
                            ToastHelper.showToast(getString(R.string.device_unbonded))
                            return@setOnClickListeners
                        }
                        if(ControlBleTools.getInstance().isConnect) {
                            if (dialog == null) dialog = DialogUtils.buildTextDialog(this@MsgNotifySetActivity)
                            dialog?.show()
                            val bean = NotificationSettingsBean().apply {
                                // The requested state goes into the BLE bean. For example,
                                // switching on sends noticeNotLightUp = true.
                                this.noticeNotLightUp = toggleSwitch.isChecked()
                            }
                            ControlBleTools.getInstance().setNotificationSettings(
                                bean, object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                                    override fun onState(state: SendCmdState) {
                                        DialogUtils.scheduleDismiss(dialog)
                                        // Any state other than SUCCEED flips the switch back
                                        // before the item is updated. The saved isOpen therefore
                                        // always matches what the switch finally shows.
                                        if (state != SendCmdState.SUCCEED) {
                                            toggleSwitch.setChecked(!toggleSwitch.isChecked())
                                            ToastHelper.showCmdStateToast(state)
                                        }
                                        item.isOpen = toggleSwitch.isChecked()
                                        viewModel.saveSysNotifyItemCacheJson(items)
                                    }
                                })
                        }
                    }
                    else -> {
                        // Stored so that requestPermissionAndToggle can find this item after the
                        // asynchronous permission flow.
                        clickedPosition = position
                        if (toggleSwitch.isChecked) {
                            // showNotificationAccessDialog shows the dialog and returns false, so
                            // this && chain stops at once and sets the switch to unchecked. For
                            // example, tapping a closed call switch leaves it off with isOpen
                            // false and returns here. Opening finishes only in
                            // requestPermissionAndToggle.
                            toggleSwitch.setChecked(showNotificationAccessDialog() && MyNotificationsService.isListenerEnabled(
                                this@MsgNotifySetActivity
                            ) && MyNotificationsService.isNotificationAccessGranted(this@MsgNotifySetActivity))
                            item.isOpen = toggleSwitch.isChecked()
                            if(!item.isOpen) return@setOnClickListeners
                        } else {
                            // Switching off needs no permission and takes effect at once.
                            item.isOpen = toggleSwitch.isChecked()
                        }
                        if (dialog == null) dialog = DialogUtils.buildTextDialog(this@MsgNotifySetActivity)
                        if (dialog != null && !dialog!!.isShowing) dialog?.show()
                        viewModel.postMessageTraceSave()
                        viewModel.saveSysNotifyItemCacheJson(items)
                        // After 1000 ms the dialog is dismissed and
                        // EVENT_SYS_NOTIFY_PERMISSION_CHANGE is posted. The list was already saved
                        // just before, so EventBus subscribers see the updated cache.
                        ThreadUtils.runOnUiThreadDelayed({
                            DialogUtils.scheduleDismiss(dialog)
                            EventBus.getDefault().post(EventMessage("EVENT_SYS_NOTIFY_PERMISSION_CHANGE"))
                        }, 1000)

                        // Redraws from items. This is how turning off the header dims and disables
                        // the rows below it.
                        refreshViews()
                        // Only under the Berry protocol are the call and missed-call switches also
                        // sent to the watch, with no result listener.
                        if (FitInfoStore.getDeviceProtocol() == "Berry") {
                            if (item.packageName == "com.android.zhkj.call") {
                                ControlBleTools.getInstance().setBerryIncomingCallNotificationSwitch(item.isOpen, null)
                            } else if (item.packageName == "com.android.zhkj.miss_call") {
                                ControlBleTools.getInstance().setBerryMissCallNotificationSwitch(item.isOpen, null)
                            }
                        }

                    }
                }
            }, toggleSwitch)
        }
    }

    /**
     * 弹出对话框，引导用户去开启【通知使用权限】。
     * @return 始终返回 false，授权结果在 requestPermissionAndToggle() 中处理。
     */
    @SuppressLint("StringFormatInvalid")
    private fun showNotificationAccessDialog(): Boolean {
        // 创建并显示引导对话框
        DialogUtils.createTitledTwoButtonDialog(
            ActivityUtils.getTopActivity(),
            getString(R.string.app_notification_access),
            getString(R.string.notification_access_message_body),
            getString(R.string.cancel),
            getString(R.string.authorization),
            getString(R.string.aboutUs),
            object : DialogUtils.SetOnClickListener {
                override fun leftButtonClick() {
                    // 用户点击了“取消”，只需关闭对话框即可
                }
                override fun rightButtonClick() {
                    // 用户点击了“去授权”按钮
                    requestPermissionAndToggle()
                }
            }
        ).show()
        return false
    }

    /**
     * Permission callback that finishes an enable started by a tap. It does nothing unless both
     * the listener service and notification access are granted and clickedPosition is set.
     */
    private fun requestPermissionAndToggle() {
        val targetName = getString(R.string.app_name)
        PermissionUtils.requestPermissions(
            lifecycle,
            targetName,
            PermissionUtils.getNotificationPermissions()
        ) {
            // 检查监听服务是否运行，以及系统权限是否授予
            if (MyNotificationsService.isListenerEnabled(this) && MyNotificationsService.isNotificationAccessGranted(this)) {
                if (clickedPosition != -1) {
                    // For a type 1 item this repeats the enable path from initCheckView: mark it
                    // open, show the dialog, trace and save, post the delayed event, redraw, and
                    // forward call or missed call under Berry. The switch is not set directly;
                    // refreshViews sets it checked from the item.
                    if (items[clickedPosition].type == 1) {
                        items[clickedPosition].isOpen = true
                        if (dialog == null) dialog = DialogUtils.buildTextDialog(this)
                        if (dialog != null && !dialog!!.isShowing) dialog?.show()
                        viewModel.postMessageTraceSave()
                        viewModel.saveSysNotifyItemCacheJson(items)
                        ThreadUtils.runOnUiThreadDelayed({
                            DialogUtils.scheduleDismiss(dialog)
                            EventBus.getDefault().post(EventMessage("EVENT_SYS_NOTIFY_PERMISSION_CHANGE"))
                        }, 1000)
                        refreshViews()
                        if (FitInfoStore.getDeviceProtocol() == "Berry") {
                            if (items[clickedPosition].packageName == "com.android.zhkj.call") {
                                ControlBleTools.getInstance().setBerryIncomingCallNotificationSwitch(items[clickedPosition].isOpen, null)
                            } else if (items[clickedPosition].packageName == "com.android.zhkj.miss_call") {
                                ControlBleTools.getInstance().setBerryMissCallNotificationSwitch(items[clickedPosition].isOpen, null)
                            }
                        }
                    } else {
                        // When the stored index holds any other type, granting access opens the
                        // further settings screen instead of changing an item.
                        startActivity(Intent(this, NotifyOtherSetActivity::class.java))

                    }
                }
            }
        }
    }
}
