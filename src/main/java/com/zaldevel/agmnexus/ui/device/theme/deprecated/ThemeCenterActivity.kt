/*
 * Shows a watch's dials and the online dial catalogue in two tabs, each with its own list. Both
 * adapters wrap myDialList and onlineDialList directly, so observers change those lists in place
 * and then notify the adapters. Startup asks the view model for both the device dials and the
 * online data; later refreshes come from tab selection, the retry button, RefreshMyDialListState
 * and sticky network events. Device dials get their preview URLs from a second response that is
 * matched by dial code. The online categories can be followed by a DIY category from a separate
 * request, which is made only when the device settings enable DIY.
 */
package com.zaldevel.agmnexus.ui.device.theme.deprecated

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.tabs.TabLayout
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import app.ui.binding.TabListBinding
import com.zaldevel.agmnexus.databinding.ItemDialMoreBinding
import com.zaldevel.agmnexus.databinding.ItemOnlineDialBinding
import com.zaldevel.agmnexus.net.https.response.DialSystemResponse
import com.zaldevel.agmnexus.net.https.response.DiyHomeListResponse
import com.zaldevel.agmnexus.net.https.response.GetDialListResponse
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DeviceSettingBean
import com.zaldevel.agmnexus.ui.device.bean.WatchSystemBean
import com.zaldevel.agmnexus.ui.device.theme.MyDialCenterActivity
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleActivity
import com.zaldevel.agmnexus.ui.device.theme.diy.DiyDialActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.livedata.RefreshMyDialListState
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DirectoryCleaner
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Theme center: the dials on the watch in the first tab, online dial categories in the second.
 */
class ThemeCenterActivity : Hilt_ThemeCenterActivity<TabListBinding, DeviceModel>(
    TabListBinding::inflate, DeviceModel::class.java
) {
    private val TAG = ThemeCenterActivity::class.java.simpleName
    /**
     * Both adapters are created in initView and read the two backing lists below, so those lists
     * must only be changed in place and never reassigned.
     */
    private var myDialAdapter: MultiTypeBindingAdapter<WatchSystemBean, ItemDialMoreBinding>? = null
    private var onlineDialAdapter: MultiTypeBindingAdapter<GetDialListResponse.Data, ItemOnlineDialBinding>? = null
    private val myDialList: MutableList<WatchSystemBean> = ArrayList()
    private val onlineDialList: MutableList<GetDialListResponse.Data> = ArrayList()
    /**
     * Read once in initView; its functionRelated.diy flag decides whether DIY dials are requested
     * after the online categories load.
     */
    private var deviceSetting: DeviceSettingBean? = null
    /**
     * Assigned near the end of initView; until then every loadingDialog?.show() call is skipped by
     * the safe call.
     */
    private var loadingDialog: Dialog? = null

    override fun initView() {
        super.initView()
        setTitleText(R.string.devices_detail_theme)
        AppUtils.registerEventBus(this)
        deviceSetting = Global.getDeviceSettingBean()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Tab 0 (device dials) never needs the network, so the error header is hidden
                // outright instead of being recomputed by updateNetworkState.
                if (position == 0) {
                    binding.panel.visibility = View.VISIBLE
                    binding.bottomPanel.visibility = View.GONE
                    binding.header.networkErrorLayout.visibility = View.GONE
                } else if (position == 1) {
                    updateNetworkState()
                    // Categories are requested only while the list is still empty, so returning to
                    // tab 1 after a successful load reuses the rows already shown.
                    if (onlineDialList.size == 0) {
                        hideLoadingDialog()
                        onlineDialList.clear()
                        viewModel.getHomeByProductList()
                        loadingDialog?.show()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val rv1: RecyclerView = binding.listTop
        myDialAdapter = createMyDialAdapter()
        rv1.adapter = myDialAdapter
        val gridLayoutManager = GridLayoutManager(rv1.context, 3)
        rv1.layoutManager = gridLayoutManager
        rv1.setHasFixedSize(true)
        val rv2: RecyclerView = binding.listBottom
        onlineDialAdapter = createOnlineDialAdapter()
        rv2.adapter = onlineDialAdapter
        rv2.layoutManager = LinearLayoutManager(rv2.context)
        rv2.setHasFixedSize(true)

        viewModel.homeDialsLiveData.observe(this, Observer { response ->
            if (response == null) return@Observer
            // The retry button's tag acts as a flag: the retry click sets it to true, and the
            // first response after that refreshes the panels and clears it.
            if (binding.header.retryButton.tag != null && binding.header.retryButton.tag == true) {
                updateNetworkState()
                binding.header.retryButton.tag = false
            }
            // The DIY list is requested before the empty check, so DIY dials can still be loaded
            // when the home response has no categories.
            if (response.code == "0000") {
                if (deviceSetting?.functionRelated?.diy == true) {
                    viewModel.loadDiyHomeList()
                }
                if (response.data == null
                    || (response.data as GetDialListResponse).list == null
                    || (response.data as GetDialListResponse).list.isEmpty()
                ) {
                    return@Observer
                }
                // Only categories with at least one dial are copied, so every online row has a
                // dial at index 0. For example, three categories where the second is empty become
                // two rows.
                onlineDialList.clear()
                for (i in (response.data as GetDialListResponse).list.indices) {
                    if ((response.data as GetDialListResponse).list[i].dialList.isEmpty()) {
                        continue
                    }
                    val listBean = GetDialListResponse.Data()
                    listBean.dialList = (response.data as GetDialListResponse).list[i].dialList
                    listBean.dialType = (response.data as GetDialListResponse).list[i].dialType
                    listBean.dialTypeId = (response.data as GetDialListResponse).list[i].dialTypeId
                    listBean.dialTypeName = (response.data as GetDialListResponse).list[i].dialTypeName
                    onlineDialList.add(listBean)
                }
                // Posting defers the refresh to the list's message queue instead of running it
                // inside the observer callback.
                binding.listBottom.post { onlineDialAdapter?.notifyDataSetChanged() }
            }
        })

        // Each emission replaces the whole device list. The new entries have no image URL until
        // the dial system response fills it in by code.
        viewModel.connectionState2.observe(this, Observer { watchList ->
            if (watchList == null) return@Observer
            hideLoadingDialog()
            myDialList.clear()
            for (i in watchList.indices) {
                val wf = WatchSystemBean()
                wf.isCurrent = watchList[i].isCurrent
                wf.isRemove = watchList[i].isRemove
                wf.dialCode = watchList[i].id
                myDialList.add(wf)
            }
            // The list is made visible here, and again on the DIY failure path, so it can show
            // once device data has arrived.
            binding.listTop.post {
                binding.listTop.visibility = View.VISIBLE
                binding.listTop.adapter!!.notifyDataSetChanged()
            }
        })

        viewModel.getDialSystemResult().observe(this, Observer { systemList ->
            if (systemList == null) return@Observer
            hideLoadingDialog()
            if (systemList.code == "0000") {
                if (systemList.data == null || (systemList.data as DialSystemResponse).dialSystemList == null || (systemList.data as DialSystemResponse).dialSystemList.isEmpty()) {
                    myDialAdapter?.notifyDataSetChanged()
                    return@Observer
                }
                // Each returned dial is matched linearly against the device list by dialCode, and
                // only the first match is updated. Codes that are not on the watch are ignored, so
                // entries get images only if the device list has already been filled.
                for (i in (systemList.data as DialSystemResponse).dialSystemList.indices) {
                    var pos = -1
                    for (j in myDialList.indices) {
                        if (myDialList[j].dialCode == (systemList.data as DialSystemResponse).dialSystemList[i].dialCode) {
                            pos = j
                            break
                        }
                    }
                    if (pos != -1) {
                        myDialList[pos].dialImageUrl = (systemList.data as DialSystemResponse).dialSystemList[i].dialImageUrl
                        // A null code from the response becomes an empty string, which keeps
                        // dialCode non-null for the length check in the adapter.
                        myDialList[pos].dialCode = (systemList.data as DialSystemResponse).dialSystemList[i].dialCode ?: ""
                    }
                }
                myDialAdapter?.notifyDataSetChanged()
            } else {
                myDialAdapter?.notifyDataSetChanged()
            }
        })

        viewModel.getDiyHomeListResult().observe(this, Observer { systemList ->
            if (systemList == null) return@Observer
            hideLoadingDialog()
            if (systemList.code == "0000") {
                if (systemList.data == null || (systemList.data as DiyHomeListResponse).dialList == null || (systemList.data as DiyHomeListResponse).dialList.isEmpty()) {
                    return@Observer
                }
                // DIY rows are recognised only by their localized name, so this check stops a
                // second DIY row from being added while one is already listed.
                for (listBean in onlineDialList) {
                    if (listBean.dialTypeName == getString(R.string.theme_DIY)) {
                        return@Observer
                    }
                }
                if ((systemList.data as DiyHomeListResponse).dialList.isNotEmpty()) {
                    // The DIY row gets only a name and dials, with no dialType or dialTypeId;
                    // openDialDetail tells it apart by that same name.
                    val listBean = GetDialListResponse.Data()
                    val dialList: MutableList<GetDialListResponse.Data2> = ArrayList()
                    for (listMiniBean in (systemList.data as DiyHomeListResponse).dialList) {
                        val diyBean = GetDialListResponse.Data2()
                        diyBean.dialId = listMiniBean.dialId
                        diyBean.dialName = listMiniBean.dialName
                        diyBean.effectImgUrl = listMiniBean.effectImgUrl
                        dialList.add(diyBean)
                    }
                    listBean.dialList = dialList
                    listBean.dialTypeName = getString(R.string.theme_DIY)
                    onlineDialList.add(listBean)
                }
            } else {
                // When the DIY request fails, the device list is refreshed and the online list is
                // left untouched.
                binding.listTop.post {
                    binding.listTop.visibility = View.VISIBLE
                    myDialAdapter?.notifyDataSetChanged()
                }
                return@Observer
            }
            binding.listBottom.post { onlineDialAdapter?.notifyDataSetChanged() }
        })

        // Any non-null value, true or false, triggers a reload of the dials from the watch.
        RefreshMyDialListState.observe(this, Observer { refresh: Boolean? ->
            if (refresh == null) return@Observer
            loadingDialog?.show()
            viewModel.loadDialFromDevice()
        })

        loadingDialog = DialogUtils.buildTextDialog(this)
        // A retry resets the dialog and marks the tag, then requests the categories again only
        // when a connection exists. Offline, only the error header is updated.
        setOnClickListeners({ v: View? ->
            hideLoadingDialog()
            binding.header.retryButton.tag = true
            updateNetworkState()
            if (NetworkUtils.isConnected()) {
                viewModel.getHomeByProductList()
                loadingDialog?.show()
            }
        }, binding.header.retryButton)
        // The first load asks for device and online data together; the observers above handle each
        // result as it arrives.
        loadingDialog?.show()
        viewModel.loadDialFromDeviceAndOnline()
    }

    private fun createMyDialAdapter(): MultiTypeBindingAdapter<WatchSystemBean, ItemDialMoreBinding> {
        return object : MultiTypeBindingAdapter<WatchSystemBean, ItemDialMoreBinding>(myDialList) {
            override fun onBindItem(binding: ItemDialMoreBinding, item: WatchSystemBean, pos: Int) {
                // A server image URL wins. Without one, a DIY code loads the saved rendering file,
                // and every other case shows the placeholder.
                if (item.dialImageUrl.isEmpty()) {
                    // substring(5, 8) needs at least eight characters, so shorter codes go
                    // straight to the placeholder instead of throwing.
                    if (item.dialCode.length >= 8) {
                        // Codes with "301" at positions 5..7 show the saved DIY rendering
                        if (item.dialCode.substring(5, 8) == "301") {
                            val uri = FitInfoStore.getInfo("DIY_RENDERINGS", "")
                            // An empty stored value means no rendering has been saved, so the
                            // placeholder is loaded.
                            if (uri.isNotEmpty()) ImageLoader.with(BaseApplication.getAppContext()).load(ConvertUtils.bytes2Bitmap(DirectoryCleaner.readFile(uri))).into(binding.ivDial)
                            else ImageLoader.with(this@ThemeCenterActivity).load(R.mipmap.blank_page_watch_icon).into(binding.ivDial)
                        } else {
                            ImageLoader.with(this@ThemeCenterActivity).load(R.mipmap.blank_page_watch_icon).into(binding.ivDial)
                        }
                    } else {
                        ImageLoader.with(this@ThemeCenterActivity).load(R.mipmap.blank_page_watch_icon).into(binding.ivDial)
                    }
                } else {
                    ImageLoader.with(this@ThemeCenterActivity).load(item.dialImageUrl).into(binding.ivDial)
                }
                // The label comes from the list position, not the dial code: pos 0 gives the dial
                // text plus "01", and pos 9 gives the dial text plus "10".
                binding.tvDialName.text = if (pos + 1 < 10) getString(R.string.Theme_Dial) + "0" + (pos + 1) else getString(R.string.Theme_Dial) + (pos + 1)
                if (item.isCurrent) binding.ivCurrent.visibility = View.VISIBLE else binding.ivCurrent.visibility = View.GONE
                // The listener is set again on every bind because rows are recycled; this way a
                // tap always opens the item currently bound to that row.
                this@ThemeCenterActivity.setOnClickListeners({ v: View? -> onMyDialClick(v, item) }, binding.layoutDial)
            }

            /**
             * Every row uses the same layout, so one view type is enough.
             */
            override fun resolveItemType(item: WatchSystemBean): Int {
                return 0
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemDialMoreBinding {
                return ItemDialMoreBinding.inflate(layoutInflater, parent, false)
            }

            /**
             * The tapped device dial is passed whole as the "data" extra to the per-dial screen.
             */
            private fun onMyDialClick(view: View?, bean: WatchSystemBean) {
                val intent = Intent(this@ThemeCenterActivity, MyDialCenterActivity::class.java)
                intent.putExtra("data", bean)
                startActivity(intent)
            }
        }
    }

    private fun createOnlineDialAdapter(): MultiTypeBindingAdapter<GetDialListResponse.Data, ItemOnlineDialBinding> {
        return object : MultiTypeBindingAdapter<GetDialListResponse.Data, ItemOnlineDialBinding>(onlineDialList) {
            override fun onBindItem(binding: ItemOnlineDialBinding, item: GetDialListResponse.Data, pos: Int) {
                binding.tvTypeName.text = item.dialTypeName
                // Rows are recycled, so all three slots are cleared first; otherwise a category
                // with fewer dials would show the previous row's leftovers.
                binding.tvDialName1.setText("")
                binding.tvDialName2.setText("")
                binding.tvDialName3.setText("")
                binding.ivDial1.visibility = View.GONE
                binding.ivDial2.visibility = View.GONE
                binding.ivDial3.visibility = View.GONE
                // Only the first three dials fill slots; any dials past index 2 are reachable
                // through "more".
                for (i in item.dialList.indices) {
                    if (i == 0) {
                        binding.ivDial1.visibility = View.VISIBLE
                        ImageLoader.with(this@ThemeCenterActivity).load((item.dialList[i] as GetDialListResponse.Data2).effectImgUrl).into(binding.ivDial1)
                        binding.tvDialName1.setText((item.dialList[i] as GetDialListResponse.Data2).dialName)
                    } else if (i == 1) {
                        binding.ivDial2.visibility = View.VISIBLE
                        ImageLoader.with(this@ThemeCenterActivity).load((item.dialList[i] as GetDialListResponse.Data2).effectImgUrl).into(binding.ivDial2)
                        binding.tvDialName2.setText((item.dialList[i] as GetDialListResponse.Data2).dialName)
                    } else if (i == 2) {
                        binding.ivDial3.visibility = View.VISIBLE
                        ImageLoader.with(this@ThemeCenterActivity).load((item.dialList[i] as GetDialListResponse.Data2).effectImgUrl).into(binding.ivDial3)
                        binding.tvDialName3.setText((item.dialList[i] as GetDialListResponse.Data2).dialName)
                    }
                }
                // "More" appears at three or more dials, so a category with exactly three dials
                // still shows it.
                if (item.dialList.size >= 3) binding.tvMore.visibility = View.VISIBLE else binding.tvMore.visibility = View.GONE
                // One listener serves all four views; onOnlineDialClick tells them apart by view
                // id.
                this@ThemeCenterActivity.setOnClickListeners({ v: View -> onOnlineDialClick(binding, v, item) }, binding.layoutDial1, binding.layoutDial2, binding.layoutDial3, binding.tvMore)
            }

            override fun resolveItemType(item: GetDialListResponse.Data): Int {
                return 0
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemOnlineDialBinding {
                return ItemOnlineDialBinding.inflate(layoutInflater, parent, false)
            }

            private fun onOnlineDialClick(v: ItemOnlineDialBinding, view: View, item: GetDialListResponse.Data) {
                // Index 0 is read without a size check because only categories with at least one
                // dial are added to this list.
                if (view.id == v.layoutDial1.id) {
                    openDialDetail((item.dialList[0] as GetDialListResponse.Data2).dialId, (item.dialList[0] as GetDialListResponse.Data2).effectImgUrl, item.dialTypeName)
                } else if (view.id == v.layoutDial2.id) {
                    // The size checks keep a tap on the second or third slot from reading past the
                    // end of a shorter dial list.
                    if (item.dialList.size > 1) {
                        openDialDetail((item.dialList[1] as GetDialListResponse.Data2).dialId, (item.dialList[1] as GetDialListResponse.Data2).effectImgUrl, item.dialTypeName)
                    }
                } else if (view.id == v.layoutDial3.id) {
                    if (item.dialList.size > 2) {
                        openDialDetail((item.dialList[2] as GetDialListResponse.Data2).dialId, (item.dialList[2] as GetDialListResponse.Data2).effectImgUrl, item.dialTypeName)
                    }
                } else if (view.id == v.tvMore.id) {
                    // The category's dialTypeId is sent under the "dialId" key, together with the
                    // category name, to the full category list.
                    startActivity(Intent(this@ThemeCenterActivity, DialMoreActivity::class.java).putExtra("dialId", item.dialTypeId).putExtra("typeName", item.dialTypeName))
                }
            }
        }
    }

    /**
     * Routes by category name: the DIY category opens the DIY editor with only the id, and any
     * other category opens the Bluetooth detail screen with the preview URL and id.
     */
    private fun openDialDetail(dialId: String?, url: String?, dialTypeName: String?) {
        if (dialTypeName == getString(R.string.theme_DIY)) {
            startActivity(Intent(this, DiyDialActivity::class.java).putExtra("dialId", dialId))
        } else {
            startActivity(Intent(this, DialDetailsByBleActivity::class.java).putExtra("url", url).putExtra("dialId", dialId))
        }
    }

    /**
     * With a connection, the panel that matches the selected tab is shown. Without one, both
     * panels are hidden behind the error layout.
     */
    private fun updateNetworkState() {
        if (NetworkUtils.isConnected()) {
            binding.header.networkErrorLayout.visibility = View.GONE
            if (binding.tabs.selectedTabPosition == 0) {
                binding.panel.visibility = View.VISIBLE
                binding.bottomPanel.visibility = View.GONE
            } else {
                binding.panel.visibility = View.GONE
                binding.bottomPanel.visibility = View.VISIBLE
            }
        } else {
            binding.header.networkErrorLayout.visibility = View.VISIBLE
            binding.panel.visibility = View.GONE
            binding.bottomPanel.visibility = View.GONE
        }
    }

    /**
     * Every response observer calls this, so the dialog closes whichever request finishes first.
     */
    private fun hideLoadingDialog() {
        DialogUtils.scheduleDismiss(loadingDialog)
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Undoes the registration made in initView, so the activity stops receiving network events
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * As a sticky subscriber, it receives the last posted network event as soon as it registers,
     * so the panels match the current connection when the screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMessage(message: EventMessage) {
        // Both actions lead to the same call, because updateNetworkState reads the live connection
        // state instead of the message.
        if (message.action == "ACTION_NETWORK_DISCONNECTED") {
            updateNetworkState()
        } else if (message.action == "ACTION_NETWORK_CONNECTED") {
            updateNetworkState()
        }
    }

    /**
     * Besides returning the title bar id, every call sets the status bar to non-light mode.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.title.titleBar.id
    }
}
