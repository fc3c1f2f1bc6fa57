/*
 * Shows the user's collected dials in a three-column grid, fetched through DeviceModel. Each time
 * the screen resumes it checks the network asynchronously: with no network it shows the error
 * layout, otherwise it shows the loading dialog and requests the list. The LiveData observer then
 * closes the dialog, ends the refresh, refills dialList and switches between scrollView and
 * listView. Pull-to-refresh and the retry button send the same request. A sticky EventBus
 * subscription shows the error layout on network loss; it is registered in initView and
 * unregistered in onDestroy.
 */
package com.zaldevel.agmnexus.ui.device.theme

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.BannerPageBinding
import app.ui.binding.ListItemBinding
import com.zaldevel.agmnexus.net.https.response.DialCollectListResponse
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBerryActivity
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshHeader
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的收藏
 */
class DialCollectActivity : Hilt_DialCollectActivity<BannerPageBinding, DeviceModel>(
    BannerPageBinding::inflate, DeviceModel::class.java
), View.OnClickListener {

    /**
     * This list is passed to the adapter when it is created, and the observer refills it in place
     * with clear and addAll.
     */
    private val dialList = mutableListOf<DialCollectListResponse.Data>()
    /**
     * Created in initView, shown before each request and dismissed by the observer.
     */
    private var loadingDialog: Dialog? = null

    override fun initData() {
        super.initData()

        viewModel.dialCollectListLiveData.observe(
            this
        ) {
            // Null values are ignored.
            if (it == null) {
                return@observe
            }
            // These run on success and on failure alike, so the spinner and refresh header stop
            // either way. Hiding errorLayout clears any earlier network-error state.
            DialogUtils.dismissDialog(loadingDialog)
            binding.refreshLayout.finishRefresh()
            binding.emptyState.errorLayout.visibility = View.GONE

            // Only the code "0000" counts as success; any other code shows scrollView and hides
            // listView.
            if (it.code == "0000") {
                dialList.clear()
                // If data or collectList is null, the list stays empty and scrollView is shown.
                if (it.data?.collectList != null) {
                    dialList.addAll(it.data!!.collectList!!)
                }
                // The two views never show together: 0 items shows scrollView and hides listView,
                // while 5 items does the reverse.
                binding.scrollView.isVisible = dialList.isEmpty()
                binding.listView.isVisible = dialList.isNotEmpty()
                // Notifying is skipped for an empty list because listView is hidden then.
                if (dialList.isNotEmpty()) {
                    binding.listView.adapter?.notifyDataSetChanged()
                }
            } else {
                binding.scrollView.visibility = View.VISIBLE
                binding.listView.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.mine_collect))
        // The subscriber is sticky, so a disconnect event posted before this call is still
        // delivered once registration happens.
        AppUtils.registerEventBus(this)

        loadingDialog = DialogUtils.createCancelableTextDialog(this, false, false)

        // Initial state until the first response arrives.
        binding.scrollView.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE

        binding.listView.adapter = createAdapter()
        // The span of 3 must match the divisor in the cell-width calculation in bindDial.
        binding.listView.layoutManager = GridLayoutManager(this, 3)
        // Posting defers the header change until after initView has returned.
        binding.refreshLayout.post {
            enableRefreshingHeader()
        }

        // The observer ends this refresh when the response arrives.
        binding.refreshLayout.setOnRefreshListener {
            loadingDialog?.show()
            viewModel.getDialCollectList()
        }
        // There is no paging; only refresh reloads the list.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun getTitleBarViewId() = binding.titleBar.titleLayout.id

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.actionButton.id -> {
                finish()
            }
            binding.emptyState.retryButton.id -> {
                // The callback receives true only when the network is reachable; only then is the
                // list requested again.
                NetworkUtils.isAvailableAsync {
                    if (it) {
                        loadingDialog?.show()
                        viewModel.getDialCollectList()
                    } else {
                        ToastHelper.showResToast(R.string.setting_ble_disconnect)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterEventBus(this)
    }

    /**
     * MAIN delivery lets showEmptyState touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(msg: EventMessage) {
        // Every other action is ignored.
        if (msg.action == "ACTION_NETWORK_DISCONNECTED") { //网络已断开
            showEmptyState()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again after returning from a details
        // screen.
        NetworkUtils.isAvailableAsync {
            if (!it) {
                showEmptyState()
            } else {
                loadingDialog?.show()
                viewModel.getDialCollectList()
            }
        }
    }

    private fun createAdapter(): MultiTypeBindingAdapter<DialCollectListResponse.Data, ListItemBinding> {
        // The screen width is read once when the adapter is built, not on each bind.
        val sWidth = ScreenUtils.getScreenWidth()

        return object : MultiTypeBindingAdapter<DialCollectListResponse.Data, ListItemBinding>(dialList) {
            // Every item uses view type 0.
            override fun resolveItemType(t: DialCollectListResponse.Data) =
                0

            override fun createBinding(parent: ViewGroup, viewType: Int): ListItemBinding {
                // attachToParent is false because RecyclerView attaches the item view itself.
                return ListItemBinding.inflate(
                    layoutInflater, parent, false
                )
            }

            override fun onBindItem(
                itemBinding: ListItemBinding, t: DialCollectListResponse.Data, position: Int
            ) {
                bindDial(itemBinding, t, position)
            }

            fun bindDial(v: ListItemBinding, t: DialCollectListResponse.Data, position: Int) {
                // Three columns to match the GridLayoutManager span of 3, after taking the two
                // fixed SizeUtils.a offsets off sWidth. For example, a sWidth of 1080 with offsets
                // totalling 60 gives 340 per cell.
                val width = (sWidth - SizeUtils.dp2px(28.0f) - SizeUtils.dp2px(30.0f)) / 3f
                val params = v.iconImage.layoutParams
                params.width = width.toInt()
                // Height is set equal to width, so each icon cell is square.
                params.height = params.width
                v.iconImage.layoutParams = params
                v.detailText.text = t.dialName

                // Items without a dialId show only the themed default image and return before any
                // click listener is set here.
                if (t.dialId.isNullOrEmpty()) {
                    ImageLoader.with(
                        this@DialCollectActivity
                    ).load(if (Global.getThemeType() == "2") R.mipmap.bg_dial_collect_round2 else R.mipmap.bg_dial_collect_round).dontAnimate()
                        .into(v.iconImage)
                    return
                } else {
                    // Theme type "2" picks the round2 background; any other value picks the
                    // default round background.
                    if (t.imgUrl.isNullOrEmpty()) {
                        ImageLoader.with(
                            this@DialCollectActivity
                        ).load(
                            if (Global.getThemeType() == "2") {
                                R.mipmap.bg_dial_collect_round2
                            } else {
                                R.mipmap.bg_dial_collect_round
                            }
                        ).dontAnimate().into(v.iconImage)
                    } else {
                        // The themed default image serves as both the loading placeholder and the
                        // image shown on load failure.
                        ImageLoader.with(
                            this@DialCollectActivity
                        ).load(t.imgUrl).placeholder(if (Global.getThemeType() == "2") R.mipmap.bg_dial_collect_round2 else R.mipmap.bg_dial_collect_round)
                            .error(if (Global.getThemeType() == "2") R.mipmap.bg_dial_collect_round2 else R.mipmap.bg_dial_collect_round)
                            .dontAnimate().into(v.iconImage)
                    }

                    with(v) {
                        // The listener is passed to setOnClickListeners together with
                        // containerLayout.
                        setOnClickListeners(View.OnClickListener {
                            // When the BLE device is not connected, a tap does nothing.
                            if (ControlBleTools.getInstance().isConnect) {
                                // Protocol "Berry" opens the Berry details screen and any other
                                // value opens the BLE one; both receive the url and dialId extras.
                                if (FitInfoStore.getDeviceProtocol() == "Berry") {
                                    startActivity(
                                        Intent(this@DialCollectActivity,
                                            DialDetailsByBerryActivity::class.java).putExtra(
                                            "url",
                                            t.imgUrl
                                        ).putExtra("dialId", t.dialId)
                                    )
                                } else {
                                    startActivity(
                                        Intent(this@DialCollectActivity,
                                            DialDetailsByBleActivity::class.java).putExtra(
                                            "url",
                                            t.imgUrl
                                        ).putExtra("dialId", t.dialId)
                                    )
                                }
                            }
                        }, containerLayout)
                    }

                }
            }
        }
    }

    /**
     * 设置刷新Header
     */
    private fun enableRefreshingHeader() {
        // The flag is set only on a CustomizeRefreshHeader; any other header is left as it is.
        if (binding.refreshLayout.refreshHeader is CustomizeRefreshHeader) {
            (binding.refreshLayout.refreshHeader as CustomizeRefreshHeader).setCanShowRefreshing(true)
        }
    }

    /**
     * The observer hides errorLayout again on the next response, whether it succeeds or fails.
     */
    private fun showEmptyState() {
        with(binding) {
            emptyState.errorLayout.visibility = View.VISIBLE
            listView.visibility = View.GONE
            scrollView.visibility = View.GONE
        }
    }
}
