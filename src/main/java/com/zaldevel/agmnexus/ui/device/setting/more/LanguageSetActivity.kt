/*
 * Shows the languages a connected device supports, names them from a server list, and lets the
 * user switch the device language. When the device's language data arrives and the network is up,
 * the selected id is sent to the server query. The server's reply is matched against the device's
 * language ids to rebuild the shared languageItems list that the adapter displays. Tapping a row
 * calls setLanguage, and setLanguageState drives the loading dialog and result toasts. World-clock
 * data is trimmed to five entries with localized city names and posted back to the device.
 */
package com.zaldevel.agmnexus.ui.device.setting.more

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.ButtonListBinding
import app.ui.binding.DividerItemBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.net.https.response.DeviceLanguageListResponse
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.LanguageItem
import com.zaldevel.agmnexus.ui.device.bean.WorldClockItem
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.LanguageListBean
import com.zaldevel.ble.bean.WorldClockBean
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zaldevel.ble.parsing.SendCmdState

@AndroidEntryPoint
class LanguageSetActivity :
    Hilt_LanguageSetActivity<ButtonListBinding, DeviceModel>(ButtonListBinding::inflate, DeviceModel::class.java),
    View.OnClickListener {

    /** 本地数据 */
    private var languageItems: MutableList<LanguageItem> = mutableListOf()

    /** 设备语言 */
    private lateinit var devLanguageBean: LanguageListBean

    /**
     * Created in initView and shared by the observers and the flow collector, which show it or
     * schedule its dismissal.
     */
    private lateinit var loadDialog: Dialog
    override fun initData() {
        super.initData()

        // Paired with the unregister call in onDestroy.
        AppUtils.registerEventBus(this)

        /** 设备当前语言 */
        viewModel.deviceSetting.getLanguageData()
            .observe(this) { value: LanguageListBean? ->
                value?.let {
                    this.devLanguageBean = it

                    LogUtils.e("获取语言 ---- >")
                    LogUtils.w(this.devLanguageBean)

                    // Without a network, no server query is made, so the loading dialog is
                    // dismissed here; otherwise it stays open until the server reply arrives.
                    NetworkUtils.isAvailableAsync { networkConnected ->
                        if (networkConnected) {
                            //有网络，获取服务器设置的语言列表适配数据
                            viewModel.queryLanguageList(devLanguageBean.selectLanguageId)
                        } else {
                            //没有网络, 给用户提示
                            ToastHelper.showToast(getString(R.string.net_error))
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }
                }


            }
        viewModel.screenSettingLiveData
            .observe(this) { value ->
                value?.let {
                    LogUtils.e("获取服务器语言 ---- >")
                    LogUtils.w(it)
                    // An empty server list leaves the previous items and panels untouched.
                    if (it.dataList.isNullOrEmpty()) return@observe

                    checkNetworkStatus()
                    // The server reply can arrive before any device language data, so the lateinit
                    // field is checked before use.
                    if (!this::devLanguageBean.isInitialized) return@observe
                    if (this.devLanguageBean.languageList.isNullOrEmpty()) return@observe
                    languageItems.clear()
                    // Only ids that appear on both sides become rows. For example, if the device
                    // lists ids 1 and 3 and the server has codes 1 and 2, only a row for 1 is
                    // built. Null ids and ids the server does not know are skipped.
                    this.devLanguageBean.languageList.forEach { langId ->
                        val langInfo =
                            it.dataList!!.firstOrNull { info: DeviceLanguageListResponse.Data ->
                                langId != null && info.languageCode == langId.toInt()
                            } ?: return@forEach
                        val languageItem = LanguageItem()
                        languageItem.languageId = langId
                        languageItem.isSelect = langId == this.devLanguageBean.selectLanguageId
                        languageItem.isDef = langId == this.devLanguageBean.defaultLanguageId
                        languageItem.title = langInfo.languageName
                        languageItem.subTitle = langInfo.chooseLanguageName
                        languageItems.add(
                            languageItem
                        )
                    }
                    // The list was changed in place, so the whole adapter is refreshed to redraw
                    // it.
                    val adapter = binding.recyclerView.adapter
                    adapter?.notifyDataSetChanged()
                }
            }
        viewModel.screenDisplayLiveData
            .observe(this) { value: String? ->
                DialogUtils.scheduleDismiss(loadDialog)
                value?.let {
                    if (it.isEmpty()) return@observe
                    // Only the exact string "0000" shows the list; any other non-empty value shows
                    // the retry panel and a failure toast.
                    if (it == "0000")  {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.itemPanel.root.visibility = View.GONE
                    } else {
                        binding.recyclerView.visibility = View.GONE
                        binding.itemPanel.root.visibility = View.VISIBLE
                        ToastHelper.showToast(getString(R.string.set_fail))
                    }
                }

            }
        viewModel.deviceSetting.getWorldClockData()
            .observe(this) { value: List<WorldClockBean>? ->
                value?.let {
                    val clockItems: MutableList<WorldClockItem> = mutableListOf()
                    for (bean in it) {
                        val worldClockItem = WorldClockItem()
                        worldClockItem.cityId = bean.cityId

                        // The city name is looked up by city id for the device's currently
                        // selected language, and the device-supplied cityName is used when no
                        // localized text comes back.
                        var name = viewModel.getLocalizedText(
                            bean.cityId,
                            viewModel.getDeviceTypeText(viewModel.deviceSetting.getLanguageData()?.value?.selectLanguageId),
                        )
                        if (name.isEmpty()) {
                            name = bean.cityName
                        }
                        worldClockItem.cityName = name
                        worldClockItem.offset = bean.offset
                        // At most five clocks are sent; the sixth bean ends the loop.
                        if (clockItems.size < 5) {
                            clockItems.add(worldClockItem)
                        } else {
                            break
                        }
                    }
                    viewModel.postWorldClockToDevice(clockItems, devLanguageBean.selectLanguageId)
                }
            }


        initShareFlowCollect()

        // Observers and collectors are registered first; if the device is disconnected, the screen
        // closes with a toast instead of requesting data.
        if (!viewModel.isDeviceConnected()) {
            finish()
            ToastHelper.showResToast(R.string.device_con_error_tips)
            return
        } else {
            viewModel.loadLanguageList()
        }
    }

    /**
     * Runs asynchronously, so the panels switch only once the result arrives; a null result
     * changes nothing.
     */
    private fun checkNetworkStatus() {
        NetworkUtils.isAvailableAsync { networkConnected ->
            networkConnected?.let {
                if (networkConnected) {
                    binding.itemPanel.container.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    binding.itemPanel.container.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }
        }

    }

    private fun createLanguageAdapter() =
        object : BaseBindingAdapter<LanguageItem, DividerItemBinding>(languageItems) {
            override fun onBindItem(
                viewBinding: DividerItemBinding,
                item: LanguageItem,
                position: Int
            ) {
                viewBinding.secondaryText.text = item.title
                viewBinding.primaryText.text = item.subTitle
                // The check mark is shown only on the row whose id matched the device's selected
                // id when the list was last built.
                viewBinding.iconView.visibility =
                    if (item.isSelect) View.VISIBLE else View.GONE

                viewBinding.itemLayout.setOnClickListener { view ->
                    if (!viewModel.isDeviceConnected()) {
                        ToastHelper.showResToast(R.string.device_con_error_tips)
                        return@setOnClickListener
                    }
                    // An id of -1 is never sent to the device.
                    if (item.languageId != -1) {
                        LogUtils.e("设置设备语言id ---- >${item.languageId}")
                        viewModel.setLanguage(item.languageId)
                    }

                }
            }

            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ) = DividerItemBinding.inflate(layoutInflater, parent, false)


        }

    private fun initShareFlowCollect() {
        launchRepeatOnStarted {
            viewModel.setLanguageState.collect { data ->
                when (data) {
                    is UiStateResult.Loading -> {
                        if (data.loading) {
                            // The isShowing check prevents a second show when several loading
                            // emissions arrive in a row.
                            if (!loadDialog.isShowing) {
                                loadDialog.show()
                            }
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // The success payload is cast to SendCmdState? and passed to the
                        // command-result toast.
                        ToastHelper.showCmdStateToast(data.result as SendCmdState?)
                    }

                    else -> {}
                }
            }
        }
        launchRepeatOnStarted {
            viewModel.languageErrors.collect { infoList ->

                infoList.forEach { result ->
                    ToastUtils.showShort(result.errMsg)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.language_set)
        loadDialog = DialogUtils.createDefaultDialog(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LanguageSetActivity)
            setHasFixedSize(true)
            adapter = createLanguageAdapter()
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Adds a one-dp gap below every row as the divider.
                        outRect.bottom = SizeUtils.dp2px(1f)
                    }
                }
            )
        }
        // The retry button and the action button both go through onClick.
        setOnClickListeners(this, binding.itemPanel.button, binding.actionButton)

        checkNetworkStatus()


    }

    override fun getTitleBarViewId() = binding.titleBar.stateView.id

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.itemPanel.button.id -> {
                // Retry requests the device language list again, which restarts the chain that
                // leads to the server query.
                viewModel.loadLanguageList()
            }

            binding.actionButton.id -> {
                // The screen returns RESULT_OK with its launch intent only when the network is
                // reachable; otherwise it stays open and shows a toast.
                NetworkUtils.isAvailableAsync { networkConnected ->
                    if (networkConnected) {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        ToastHelper.showToast(getString(R.string.net_error))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun oneventMsg(event: EventMessage) {
        when (event.action) {
            "ACTION_NETWORK_DISCONNECTED" -> {

            }

            else -> {}
        }
    }

    companion object
}
