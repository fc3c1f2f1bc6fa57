/*
 * Lists the watch faces currently on the connected watch in a three-column grid and opens a detail
 * screen for the one tapped. Loads start in viewModel.loadDialFromDevice, triggered by the first
 * network check, pull-to-refresh, the retry button or RefreshMyDialListState. The device result
 * rebuilds dialList. The dial-system and dial-of-mine responses then fill in image URLs and styles
 * on entries whose dialCode matches, and redraw the grid. A loading dialog is shown before each
 * load and scheduled to dismiss when any of the three results arrives. A sticky
 * network-disconnected event swaps the grid for the empty state.
 */
package com.zaldevel.agmnexus.ui.device.theme

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zaldevel.agmnexus.base.BaseApplication
import app.ui.binding.BannerPageBinding
import com.zaldevel.agmnexus.databinding.ItemMyDialBinding
import com.zaldevel.agmnexus.expansion.toJsonOrEmpty
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DialOfMineResponse
import com.zaldevel.agmnexus.net.https.response.DialSystemResponse
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.WatchSystemBean
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBerryActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.livedata.RefreshMyDialListState
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshHeader
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.BitmapUtils
import com.zaldevel.agmnexus.utils.DirectoryCleaner
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.WatchFaceListBean
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.WeakHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt-injected activity built on BannerPageBinding and DeviceModel; it registers itself with
 * EventBus in initView and unregisters in onDestroy.
 */
@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class MyDialActivity : Hilt_MyDialActivity<BannerPageBinding, DeviceModel>(
    BannerPageBinding::inflate, DeviceModel::class.java
) {

    /**
     * Created once in initView. Callers use safe calls, so a load started before that point shows
     * no dialog.
     */
    private var loadingDialog : Dialog? = null
    /**
     * This same list is handed to the adapter in initDialAdapter. The handlers clear it, refill it
     * and edit its entries in place, then call notifyDataSetChanged.
     */
    private var dialList = mutableListOf<WatchSystemBean>()
    /**
     * Maps each bound ImageView to the bean it last displayed, so a late overlay result can tell
     * whether the view was rebound. WeakHashMap holds keys weakly, so entries for collected views
     * can disappear.
     */
    private val boundBeans = WeakHashMap<View, WatchSystemBean>()

    override fun initView() {
        super.initView()
        setTitle(getString(2131887981))
        setTitleText(title.toString())
        AppUtils.registerEventBus(this)
        loadingDialog = DialogUtils.createTextDialog(this)
        binding.apply {
            listView.adapter = initDialAdapter()
            listView.layoutManager = GridLayoutManager(this@MyDialActivity, 3)
            // Posted so the header flag is set once the refresh layout has been attached and laid
            // out.
            refreshLayout.post {
                showRefreshingHeader()
            }
            refreshLayout.setOnRefreshListener(::onRefreshLayout)
            // Only pull-down refresh is used; the list is reloaded whole rather than paged.
            refreshLayout.setEnableLoadMore(false)
            // The result decides the first screen: no network shows the empty state, otherwise a
            // device load starts.
            NetworkUtils.isAvailableAsync {
                onNetworkChanged(it)
            }
            // The empty-state button re-checks the network before reloading.
            setOnClickListeners(
                { onRetryClick(it) },
                emptyState.button
            )
        }

    }

    /**
     * Gives the base class the id of the title bar's placeholder view.
     */
    override fun getTitleBarViewId(): Int {
        return binding.titleBar.placeholderView.id
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterEventBus(this)

    }

    override fun initData() {
        super.initData()
        // Three result streams feed dialList: the device list replaces it, and the two server
        // responses enrich it.
        viewModel.connectionState2.observe(this){
            onWatchFaceListLoaded(it)
        }
        viewModel.getDialSystemResult().observe(this){
            onDialSystemLoaded(it)
        }
        viewModel.getDialOfMineResult().observe(this){
            onDialOfMineLoaded(it)
        }
        // Any non-null value posted here from elsewhere reloads the list from the device.
        RefreshMyDialListState.observe(this){
            onRefreshMyDialList(it)
        }

    }

    /**
     * Merges server-side details into existing entries by dialCode. Server items with no match are
     * skipped. If codes repeat, only the first matching entry is updated.
     */
    private fun onDialOfMineLoaded(response: Response<DialOfMineResponse>?) {
        DialogUtils.scheduleDismiss(loadingDialog)
        response?.let {
            // Entries are changed only when the code is "0000". The grid is still redrawn for any
            // non-null response, but not for a null one.
            if(it.code == "0000"){
                val myDialList = response.data?.dialList
                myDialList?.let { dialList ->
                    for (i in dialList.indices) {
                        val detailBean = dialList[i]
                        val index = this.dialList.indexOfFirst { it.dialCode == detailBean.dialCode }
                        if (index != -1) {
                            // For Berry-protocol dials of style "1" or "2", dialCode is replaced
                            // by dialId. For example, an entry matched on its code with dialId 57
                            // ends up with dialCode "57". Later lookups by the old code no longer
                            // find it, and the Berry detail screen receives this value as
                            // "dialId".
                            if (TextUtils.equals(FitInfoStore.getDeviceProtocol(), "Berry") && (detailBean.dialStyle == "1" || detailBean.dialStyle == "2")) {
                                this.dialList[index].dialCode = detailBean.dialId.toString()
                            }
                            this.dialList[index].dialStyle = detailBean.dialStyle
                            this.dialList[index].dialImageUrl = detailBean.dialImgUrl
                            this.dialList[index].backgroundImageUrl = detailBean.backgroudImgUrl
                            this.dialList[index].overlayImageUrl = detailBean.overlayImgUrl
                        }
                    }
                }
                LogUtils.iTag("getDialOfMineInfo", "myDialList json = ${dialList.toJsonOrEmpty()}")
            }
            binding.listView.adapter?.notifyDataSetChanged()
        }
    }

    private fun onRefreshMyDialList(b: Boolean?) {
        // A null value is ignored; true and false both trigger a reload.
        b?:return
        loadingDialog?.show()
        viewModel.loadDialFromDevice()
    }

    /**
     * A null list still dismisses the dialog but returns before finishRefresh, so the empty/list
     * visibility is left unchanged.
     */
    private fun onWatchFaceListLoaded(it: List<WatchFaceListBean>?) {
        DialogUtils.scheduleDismiss(loadingDialog)
        it?:return
        binding.apply {
            refreshLayout.finishRefresh()
            emptyState.emptyLayout.visibility = View.GONE
            listView.visibility = View.VISIBLE
        }
        // Every load rebuilds the list from scratch, so image URLs and styles from earlier server
        // responses are dropped until those responses are applied again.
        dialList.clear()
        for (dialItem in it){
            val watchSystemBean = WatchSystemBean()
            watchSystemBean.isCurrent = dialItem.isCurrent
            watchSystemBean.isRemove = dialItem.isRemove
            watchSystemBean.dialCode = dialItem.id
            // A null background name is stored as "", which keeps the Berry overlay step in
            // onBindItem from running for this entry.
            watchSystemBean.backgeroudMd5 = dialItem.backgroundImage ?:""
            dialList.add(watchSystemBean)
        }
    }

    /**
     * Copies image URLs from the dial-system response onto entries with the same dialCode. A null
     * or empty list leaves entries as they are, but the grid is still redrawn.
     */
    private fun onDialSystemLoaded(it: Response<DialSystemResponse>?) {
        DialogUtils.scheduleDismiss(loadingDialog)
        it?:return
        if (it.code == "0000"){
            val dialSystemList = it.data?.dialSystemList
            if (dialSystemList != null && dialSystemList.isNotEmpty()){
                // This local dialList shadows the field, which is why the field is written as
                // this.dialList inside the loop.
                val dialList = it.data!!.dialSystemList
                for (i in 0 until dialList.size){
                    val index =
                        this.dialList.indexOfFirst { it.dialCode == dialList[i].dialCode }
                    if (index != -1) {
                        this.dialList[index].dialImageUrl =
                            dialList[i].dialImageUrl
                        this.dialList[index].dialCode = dialList[i].dialCode ?: ""
                    }
                }
            }

        }
        binding.listView.adapter?.notifyDataSetChanged()
    }

    /**
     * Builds a single-view-type adapter over dialList. All per-item logic lives in onBindItem,
     * including image choice, the Berry overlay, the index label and the click target.
     */
    private fun initDialAdapter(): MultiTypeBindingAdapter<WatchSystemBean, ItemMyDialBinding> {
        val screenWidth = ScreenUtils.getScreenWidth()
        val adapter = object : MultiTypeBindingAdapter<WatchSystemBean, ItemMyDialBinding>(dialList) {
            override fun resolveItemType(t: WatchSystemBean): Int {
                return 0
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemMyDialBinding {
                return ItemMyDialBinding.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(v: ItemMyDialBinding, t: WatchSystemBean, position: Int) {
                // Three square cells share the screen width minus 58dp of fixed spacing. For
                // example, on a 1080px-wide screen at density 3 that gives (1080 - 84 - 90) / 3 =
                // 302px.
                val itemWidth = (screenWidth - SizeUtils.dp2px(28.0f) - SizeUtils.dp2px(30.0f)) / 3f

                var lp = v.dialImage.layoutParams
                lp.width = itemWidth.toInt()
                lp.height = itemWidth.toInt()
                v.dialImage.layoutParams = lp
                // Recorded before any asynchronous work starts, so the check before drawing the
                // merged bitmap compares against the latest bind.
                boundBeans[v.dialImage] = t
                // A fixed drawable is loaded first so a recycled view doesn't keep showing the
                // previous item's image while the real one is chosen.
                ImageLoader.with(this@MyDialActivity).load(2131690083).into(v.dialImage)
                if (t.dialImageUrl.isEmpty()) {
                    // With no URL, characters 5 to 7 of the dialCode select the source. For
                    // example, "ABCDE301X" gives "301". Other codes keep the first drawable. Codes
                    // shorter than 8 characters get the device-type default.
                    if (t.dialCode.length >= 8) {
                        val code = t.dialCode.substring(5, 8)
                        when (code) {
                            // DIY dial: show the locally saved rendering
                            "301" -> {
                                // The stored value is passed through DirectoryCleaner.decode and
                                // converted to a Bitmap. Glide here is tied to the application,
                                // not to this activity.
                                val path = FitInfoStore.getInfo("DIY_RENDERINGS", "")
                                if (path.isNotEmpty()) {
                                    ImageLoader.with(BaseApplication.instance).load(
                                        ConvertUtils.bytes2Bitmap(
                                            DirectoryCleaner.decode(path)
                                        )
                                    ).error(if (Global.deviceType == "2") 2131689593 else 2131689592).fallback(
                                        if (Global.deviceType == "2") 2131689593 else 2131689592
                                    ).dontAnimate().into(v.dialImage)
                                }
                            }
                        }
                    } else {
                        ImageLoader.with(this@MyDialActivity).load(
                            if (Global.deviceType == "2") 2131689593 else 2131689592
                        ).dontAnimate().into(v.dialImage)
                    }

                } else {
                    // The remote image bypasses Glide's memory cache. Both error and fallback use
                    // the device-type default.
                    ImageLoader.with(this@MyDialActivity).load(t.dialImageUrl).skipMemoryCache(true).error(
                        if (Global.deviceType == "2") 2131689593 else 2131689592
                    ).fallback(
                        if (Global.deviceType == "2") 2131689593 else 2131689592
                    ).dontAnimate().into(v.dialImage)

                    // Berry dials: draw the overlay image on top of the locally stored background
                    if (TextUtils.equals(
                            FitInfoStore.getDeviceProtocol(),
                            "Berry"
                        ) && t.backgeroudMd5.isNotEmpty()
                    ) {
                        // The background is read from Global.dialBgDir() as "<backgeroudMd5>.png".
                        // A null bitmap, for example when the file is missing, skips the overlay
                        // entirely.
                        val bitmap1 = ImageUtils.getBitmap(Global.dialBgDir() + File.separator + t.backgeroudMd5 + ".png")
                        bitmap1?.let {
                            AppUtils.runInBackground {
                                    if (t.overlayImageUrl.isNotEmpty()){
                                        // lifecycleScope cancels this work when the activity is
                                        // destroyed.
                                        lifecycleScope.launch{
                                           val result = async {
                                               // suspendCoroutine turns Glide's listener callbacks
                                               // into a suspend result: a loaded bitmap, or null on
                                               // failure.
                                               val bitmap : Bitmap? = suspendCoroutine { continuation ->
                                                   ImageLoader.with(this@MyDialActivity)
                                                       .asBitmap().skipMemoryCache(true)
                                                       .load(t.overlayImageUrl)
                                                       .listener(object : RequestListener<Bitmap> {
                                                           override fun onResourceReady(
                                                               resource: Bitmap,
                                                               model: Any,
                                                               target: Target<Bitmap>?,
                                                               dataSource: DataSource,
                                                               isFirstResource: Boolean
                                                           ): Boolean {
                                                               continuation.resume(resource)
                                                               // Returning true tells Glide the listener has
                                                               // handled the resource. The value is used only
                                                               // through the continuation.
                                                               return true
                                                           }

                                                           override fun onLoadFailed(
                                                               e: GlideException?,
                                                               model: Any?,
                                                               target: Target<Bitmap>,
                                                               isFirstResource: Boolean
                                                           ): Boolean {
                                                               continuation.resume(null)
                                                               return true
                                                           }
                                                       }).submit()
                                               }

                                               return@async bitmap
                                            }.await()
                                            // Drops the result if the view has since been rebound
                                            // to another bean, so a recycled cell doesn't get the
                                            // wrong dial.
                                            if (boundBeans[v.dialImage] !== t) return@launch
                                            // Overlay is drawn onto the background at offset (0,
                                            // 0). The overlay may be null here if its load failed.
                                            val merged = BitmapUtils.combine(
                                                bitmap1,
                                                result,
                                                0,
                                                0
                                            )
                                            ImageLoader.with(this@MyDialActivity).load(merged).error(
                                                if (Global.deviceType == "2") 2131689593 else 2131689592
                                            ).fallback(
                                                if (Global.deviceType == "2") 2131689593 else 2131689592
                                            ).dontAnimate().into(v.dialImage)
                                        }
                                    }
                                }
                        }
                    }
                }
                // The label is a string-resource prefix plus a two-digit position. Position 0
                // gives prefix + "01", and position 11 gives prefix + "12".
                val indexStr = if (position + 1 < 10) {
                    getString(2131887980) + "0" + (position + 1)
                } else {
                    getString(2131887980) + "" + (position + 1)
                }
                v.indexText.text = indexStr
                // setVisibility is called on every bind, so a recycled cell never keeps another
                // item's marker.
                v.currentMark.setVisibility(if (t.isCurrent) View.VISIBLE else View.GONE)
                // The click target is reassigned on every bind so a recycled cell opens its
                // current bean. Berry style "1" or "2" dials go to the Berry detail screen with
                // their URL and dialCode. All others pass the whole bean to MyDialCenterActivity.
                if (TextUtils.equals(
                        FitInfoStore.getDeviceProtocol(),
                        "Berry"
                    ) && (t.dialStyle == "1" || t.dialStyle == "2")
                ) {
                    setOnClickListeners({
                        startActivity(
                            Intent(this@MyDialActivity, DialDetailsByBerryActivity::class.java)
                                .putExtra("url", t.dialImageUrl)
                                .putExtra("dialId", t.dialCode)
                        )
                    }, v.clickArea)
                } else {
                    setOnClickListeners({
                        startActivity(
                            Intent(
                                this@MyDialActivity,
                                MyDialCenterActivity::class.java
                            ).putExtra("data", t)
                        )
                    }, v.clickArea)
                }
            }
        }
        return adapter
    }

    /**
     * Only a CustomizeRefreshHeader supports this flag; any other header type is left alone.
     */
    private fun showRefreshingHeader() {
        val header = binding.refreshLayout.refreshHeader
        if (header is CustomizeRefreshHeader) {
            header.setCanShowRefreshing(true)
        }
    }

    /**
     * The refresh header is closed by finishRefresh in onWatchFaceListLoaded once the device list
     * arrives.
     */
    private fun onRefreshLayout(it: RefreshLayout) {
        loadingDialog?.show()
        viewModel.loadDialFromDevice()
    }

    /**
     * Called once from initView with the network availability result.
     */
    private fun onNetworkChanged(b: Boolean) {
        if (!b) showEmptyState() else {
            loadingDialog?.show()
            viewModel.loadDialFromDevice()
        }
    }

    /**
     * Rechecks the network asynchronously rather than relying on the state from initView.
     */
    private fun onRetryClick(it: View) {
        NetworkUtils.isAvailableAsync { b ->
            onNetworkResult(b)
        }
        //刷新界面
    }

    /**
     * The empty state is not hidden here; onWatchFaceListLoaded restores the grid when a non-null
     * list arrives.
     */
    private fun onNetworkResult(b: Boolean) {
        if (!b) {
            ToastHelper.showResToast(2131887307)
        } else {
            loadingDialog?.show()
            viewModel.loadDialFromDevice()
        }
    }

    /**
     * Only toggles visibility; dialList and the adapter are left unchanged.
     */
    private fun showEmptyState() {
        binding.apply {
            emptyState.emptyLayout.visibility = View.VISIBLE
            listView.visibility = View.GONE
        }
    }

    /**
     * Because the event is sticky, a disconnect posted before this activity registered is
     * delivered at registration. All other actions are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage) {
        if (msg.action == "ACTION_NETWORK_DISCONNECTED") {
            showEmptyState()
        }
    }

}
