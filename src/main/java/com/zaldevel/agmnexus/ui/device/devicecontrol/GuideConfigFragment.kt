/*
 * Shows a non-cancelable, full-screen bottom dialog where the user reviews message notification,
 * weather, language and 12/24-hour settings for the connected device, then confirms with Complete.
 * On the first onStart it fills in the device name and image, observes the device model's
 * LiveData, asks the device for its language list over BLE, turns weather on when location access
 * allows it, and sends the phone's clock format to the device. A language list that arrives
 * triggers a network check and then a server query, and the language name is shown from the
 * server's reply. onResume re-reads the stored switches on every return from the settings screens
 * it opens. Complete dismisses the dialog and posts an empty "bind_result" fragment result.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.expansion.ViewUtils
import com.zaldevel.agmnexus.net.https.response.DeviceLanguageListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.setting.more.LanguageSetActivity
import com.zaldevel.agmnexus.ui.device.setting.notify.MsgNotifySetActivity
import com.zaldevel.agmnexus.ui.device.weather.WeatherActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.view.wheelview.WheelPickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.agmnexus.viewmodel.MsgNotifyModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.LanguageListBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import app.ui.binding.GuideConfigBinding
import org.greenrobot.eventbus.EventBus

/**
 * Hilt_GuideConfigFragment is its generated Hilt base; it also handles clicks on its own rows.
 */
class GuideConfigFragment : Hilt_GuideConfigFragment(), View.OnClickListener {

    private val TAG = GuideConfigFragment::class.java.simpleName

    private lateinit var binding: GuideConfigBinding

    private lateinit var deviceViewModel: DeviceModel

    private lateinit var msgViewModel: MsgNotifyModel

    /**
     * Returning from a launched activity runs onStart again, so this flag limits observer
     * registration and the BLE commands to the first start.
     */
    private var isFirstStart = true

    /**
     * Assigned only when a non-null language list arrives, so reads elsewhere check isInitialized
     * first.
     */
    private lateinit var languageBean: LanguageListBean

    private lateinit var loadDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom full-screen style has to be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no cancel, the back key and outside taps do not close the dialog, so Complete is
        // the only way out and the only path that posts the bind result.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        binding = GuideConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both models are scoped to this fragment, so they last as long as the dialog does.
        deviceViewModel = ViewModelProvider(this)[DeviceModel::class.java]
        msgViewModel = ViewModelProvider(this)[MsgNotifyModel::class.java]
        // A loading dialog that blocks the screen while the time-format command is in flight.
        loadDialog = DialogUtils.createTextDialog(requireActivity())
        loadDialog.setCanceledOnTouchOutside(false)

        binding.btnComplete.setOnClickListener(this)
        binding.layoutMsgNotify.setOnClickListener(this)
        binding.layoutWeather.setOnClickListener(this)
        binding.layoutLanguage.setOnClickListener(this)
        binding.layoutTimeFormat.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        binding.tvMsgNotify.text = if (msgViewModel.repository.isMasterSwitch())
            getString(R.string.setting_on) else getString(R.string.setting_off)

        // An empty value (never set) or "false" reads as off, and any other stored value reads as
        // on.
        if (FitInfoStore.getInfo("WEATHER_SWITCH", "").isEmpty()
            || FitInfoStore.getInfo("WEATHER_SWITCH", "") == "false") {
            binding.tvWeather.text = getString(R.string.setting_off)
        } else {
            binding.tvWeather.text = getString(R.string.setting_on)
        }

        // Defaults to false, so the label shows 24-hour until something stores 12-hour.
        if (FitInfoStore.spUtils.getBoolean("DEVICE_TIME_IS12", false)) {
            binding.tvTimeFormat.text = "12" + getString(R.string.watch_time_hint)
        } else {
            binding.tvTimeFormat.text = "24" + getString(R.string.watch_time_hint)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()

        if(isFirstStart) {
            isFirstStart = false

            msgViewModel.getNotifyItem()

            val device = DeviceManager.getConnectedDevice()
            if(device != null) {
                binding.tvDeviceName.text = AppUtils.formatDisplayText(device.deviceName)

                // Finds the first product whose deviceType string equals the connected device's
                // type and shows its homeLogo, or the default image when that logo is empty.
                for(i in 0 until Global.productList.size) {
                    if(TextUtils.equals(device.deviceType.toString()
                            , Global.productList[i].deviceType)) {
                        if(TextUtils.isEmpty(Global.productList[i].homeLogo)) {
                            ImageLoader.with(requireActivity())
                                .load(R.mipmap.ic_default_founction)
                                .into(binding.ivDevice)
                        }else {
                            ImageLoader.with(requireActivity())
                                .load(Global.productList[i].homeLogo).
                                into(binding.ivDevice)
                        }
                        break
                    }
                }
            }

            // The name and icon from the arguments are applied after the lookup above, so they are
            // what stays on screen; the default image covers loading and load errors.
            binding.tvDeviceName.text = arguments?.getString("DEVICE_NAME")
            ImageLoader.with(requireActivity())
                .load(arguments?.getString("DEVICE_ICON"))
                .placeholder(R.mipmap.ic_default_founction)
                .error(R.mipmap.ic_default_founction)
                .into(binding.ivDevice)

            // The owner is the fragment, so these observers stop when it is destroyed.
            deviceViewModel.deviceSetting
                .languageListLiveData().observe(this) { onLanguageBeanChanged(it) }

            deviceViewModel.screenSettingLiveData.observe(this) {
                    onDeviceLanguageList(it)
            }

            deviceViewModel.screenDisplayLiveData.observe(this) {
                    onResultCode(it)
            }

            // The listener only turns the send state into a toast.
            ControlBleTools.getInstance().getLanguageList(object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                override fun onState(state: SendCmdState) {
                    ToastHelper.showCmdStateToast(state)
                }
            })

            // Weather is switched on only when location permission is granted and location
            // services are enabled. Otherwise the stored switch is left as it was.
            val perms = PermissionUtils.getLocationPermissions()
            if (PermissionUtils.hasPermissions(*perms)) {
                if(AppUtils.isLocationEnabled(requireActivity())) {
                    FitInfoStore.putInfo("WEATHER_SWITCH", "true")
                    // Posted sticky, so a subscriber that registers later still receives the load
                    // request.
                    EventBus.getDefault().postSticky(EventMessage("ACTION_LOAD_WEATHER"))
                }
            }

            // Keeps the phone and device formats in step: a phone on 24-hour stores false and
            // sends 12-hour = false. The null listener means no state is reported.
            val is24HourFormat = DateFormat.is24HourFormat(requireActivity())
            FitInfoStore.spUtils.put("DEVICE_TIME_IS12", !is24HourFormat)
            ControlBleTools.getInstance().setTimeFormat(!is24HourFormat
                , null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onDeviceLanguageList(languageListResponse: DeviceLanguageListResponse?) {
        // For each code in the device's list, looks for a server entry with the same languageCode.
        // Only the entry equal to selectLanguageId replaces the progress indicator with its name.
        // Example: list [1, 3], selected 3, and server entries for both give the name for 3. If
        // the server data is empty or nothing matches, the progress indicator stays.
        if(languageListResponse == null) return
        if(!languageListResponse.dataList.isNullOrEmpty() &&
            this::languageBean.isInitialized && languageBean.languageList.isNotEmpty()) {
            for (integer in languageBean.languageList) {
                val data = languageListResponse.dataList?.firstOrNull {
                    integer != null && it.languageCode == integer
                }
                if(data != null) {
                    if(integer != null &&
                        languageBean.selectLanguageId == integer) {
                        ViewUtils.hide(binding.progressLanguage)
                        ViewUtils.show(binding.tvLanguage)
                        binding.tvLanguage.text = data.languageName
                    }
                }
            }
        }
    }

    private fun onResultCode(resultCode: String?) {
        // Only code "0001" has an effect, a toast; every other code is ignored.
        if(resultCode == null || resultCode.isEmpty()) return
        when(resultCode) {
            "0001" -> {
                ToastHelper.showToast(getString(R.string.device_set_hint))
            }

            else -> {
                //do nothing
            }
        }
    }

    private fun showTimeFormatDialog() {
        // Index 0 is "12" and index 1 is "24", which matches the preselection below.
        val arrayList = ArrayList<String>()
        arrayList.add("12")
        arrayList.add("24")

        val colorPickDialog = WheelPickerDialog(requireActivity())
        colorPickDialog.setOnSelectListener { resultPosition, value ->
            onTimeFormatSelected(resultPosition, value)
        }
        colorPickDialog.setItemBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.color_FCD153))
        colorPickDialog.setData(arrayList)
        // position 0 is the 12-hour entry, 1 the 24-hour entry
        colorPickDialog.setSelectPosition(if (!FitInfoStore.spUtils.getBoolean("DEVICE_TIME_IS12", false)) 1 else 0)
        colorPickDialog.show()
    }

    /**
     * The picked value is compared as text: "12" means 12-hour, anything else means 24-hour. The
     * choice is stored, and the label is read back from the store, before the command is sent,
     * whatever the command's outcome.
     */
    private fun onTimeFormatSelected(i: Int, o: Any?) {
        loadDialog.show()

        val ctrTools = ControlBleTools.getInstance()
        val timeMills = System.currentTimeMillis()
        val is12 = o.toString() == "12"
        FitInfoStore.spUtils.put("DEVICE_TIME_IS12", is12)
        if (FitInfoStore.spUtils.getBoolean("DEVICE_TIME_IS12", false)) {
            binding.tvTimeFormat.text = "12" + getString(R.string.watch_time_hint)
        } else {
            binding.tvTimeFormat.text = "24" + getString(R.string.watch_time_hint)
        }

        // Sends the current time together with the format. Every reported state schedules the
        // loading dialog to close and shows a toast.
        ctrTools.setTime(timeMills, is12, object : ParsingStateManager.SendCmdStateListener(lifecycle) {
            override fun onState(state: SendCmdState) {
                DialogUtils.scheduleDismiss(loadDialog)
                ToastHelper.showCmdStateToast(state)
            }
        })
    }

    /**
     * A null emission is ignored. Otherwise the bean is kept for later matching, and the network
     * check runs off the main thread before the callback runs.
     */
    private fun onLanguageBeanChanged(it: LanguageListBean?) {
        if(it == null) return

        this.languageBean = it
        NetworkUtils.isAvailableAsync {
            onNetworkChanged(it)
        }
    }

    private fun onNetworkChanged(isConnected: Boolean) {
        if(isConnected) {
            // Queries the server by the device's selected language id. Without a network the user
            // only gets a toast and the language row keeps loading.
            deviceViewModel.queryLanguageList(languageBean.selectLanguageId)
        }else {
            ToastHelper.showToast(BaseApplication.getAppContext().getString(R.string.NoNetworkException))
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            binding.btnComplete.id -> {
                // The fragment result is an empty Bundle under "bind_result", sent after dismiss
                // for whichever listener waits on that key.
                dialog?.dismiss()

                setFragmentResult("bind_result", Bundle())
                LogManager.info("BIND_STATUS_RESULT", "send bind result")
            }

            binding.layoutMsgNotify.id -> {
                // Opens the settings screens. Coming back runs onResume, which refreshes these
                // rows' labels from storage.
                requireActivity().startActivity(
                    Intent(requireActivity(), MsgNotifySetActivity::class.java)
                )
            }

            binding.layoutWeather.id -> {
                requireActivity().startActivity(
                    Intent(requireActivity(), WeatherActivity::class.java))
            }

            binding.layoutLanguage.id -> {
                requireActivity().startActivity(
                    Intent(requireActivity(), LanguageSetActivity::class.java))
            }

            binding.layoutTimeFormat.id -> {
                // The time format is the only row edited inside this dialog instead of a separate
                // activity.
                showTimeFormatDialog()
            }
        }
    }
}
