/*
 * Shows the dials of one dial category, received as a JSON extra, in a three-column grid, and
 * opens a detail or DIY screen when a dial is tapped while a BLE device is connected. initView
 * parses the extra, seeds dialList with the dials it carries, and then, for categories other than
 * "10" and "11", replaces them with a network load. initData observes the view model's page
 * result, and onDialListResponse writes each page into dialList and refreshes the grid. dialList
 * and pageIndex are shared by the refresh, load-more and retry handlers and by the response
 * handler. Category "10" also moves its first three dials into a gallery banner.
 */
package com.zaldevel.agmnexus.ui.device.theme

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.zaldevel.agmnexus.R
import app.ui.binding.BannerPageBinding
import app.ui.binding.ListItemBinding
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.net.https.response.MoreDialPageResponse
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBerryActivity
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleActivity
import com.zaldevel.agmnexus.ui.device.theme.diy.DiyDialActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshHeader
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class DialTypeActivity :
    Hilt_DialTypeActivity<BannerPageBinding, DeviceModel>(BannerPageBinding::inflate, DeviceModel::class.java) {

    /**
     * Parsed from the intent extra; initView finishes the activity when it stays null, so later
     * code dereferences it with !!.
     */
    private var dialTypeData: DialCenterListResponse.Data? = null
    /**
     * Backing list handed to the grid adapter; every handler that mutates it calls
     * notifyDataSetChanged so the grid matches.
     */
    private val dialList = mutableListOf<DialCenterListResponse.Data.Dial>()
    /**
     * One-based page number. Load-more raises it before requesting, a failed response rolls it
     * back, and refresh or retry resets it to 1.
     */
    private var pageIndex = 1
    private var loadingDialog: Dialog? = null
    /**
     * Last banner page reported by onPageSelected; onBindView shows a dial title only on this
     * page.
     */
    private var currentBannerPosition = 0

    companion object {
        private const val EXTRA_DATA = "data"

        /**
         * Lets other screens build the intent with the same key this activity reads.
         */
        fun getDataKey(): String = EXTRA_DATA
    }

    override fun initView() {
        super.initView()
        
        // A missing extra becomes an empty string, so parsing is skipped and the null check below
        // ends the screen.
        val dataStr = intent.getStringExtra(EXTRA_DATA) ?: ""
        if (!dataStr.isNullOrEmpty()) {
            val typeId = GsonUtils.fromJson(dataStr, DialCenterListResponse.Data::class.java)
            dialTypeData = typeId
        }
        
        // Returning here skips all remaining setup, including EventBus registration and the
        // adapters.
        if (dialTypeData == null) {
            finish()
            return
        }
        // onEventMessage is a sticky subscriber, so an already posted sticky EventMessage can
        // arrive during this call; dialTypeData is guaranteed non-null by this point.
        AppUtils.registerEventBus(this)

        // The view model turns the parsed category into the title text.
        val titleStr = viewModel.formatDialCenterItem(dialTypeData!!)
        setTitleText(titleStr)
        
        // Title bar button that opens the collected dials
        (getRightView() as? android.widget.TextView)?.apply { setCompoundDrawablesRelativeWithIntrinsicBounds(2131689855, 0, 0, 0); visibility = View.VISIBLE }?.setOnClickListener { view ->
            openCollectPage(view)
        }

        // The parsed category must carry a non-null dialList; these dials fill the grid until a
        // network page replaces them.
        dialList.addAll(dialTypeData!!.dialList!!)
        
        binding.listView.setAdapter(createDialAdapter())
        // Three columns, matching the cell width computed in bindDial.
        binding.listView.setLayoutManager(FixedGridLayoutManager(this, 3))
        binding.listView.setHasFixedSize(true)
        
        // Shown before every page request and dismissed in onDialListResponse.
        loadingDialog = DialogUtils.createTextDialog(this)
        
        // Let the custom refresh header show its refreshing state once the layout is ready
        binding.refreshLayout.post {
            enableRefreshHeaderShowing()
        }

        // Types 10 and 11 turn off refresh and load more; type 10 also shows its first dials in a banner
        if (dialTypeData?.dialTypeId == "10" || dialTypeData?.dialTypeId == "11") {
            // These categories only ever show the dials passed in the extra; the network check
            // below also skips them.
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.setEnableRefresh(false)
            
            if (dialTypeData?.dialTypeId == "10") {
                binding.panelLayout.visibility = View.VISIBLE
                if (dialList.size > 0) {
                    // Example: with 5 dials, the loop moves the first 3 into the banner and the
                    // grid keeps 2; with 2 dials, both move and the grid is empty.
                    val maxDisplay = 3
                    val topDials = mutableListOf<DialCenterListResponse.Data.Dial>()
                    while (topDials.size < maxDisplay && dialList.size > 0) {
                        topDials.add(dialList.removeAt(0))
                    }
                    // Non-looping gallery banner whose indicator colours follow isLightMode.
                    binding.banner
                        .addBannerLifecycleObserver(this@DialTypeActivity)
                        .setAdapter(MyBannerAdapter(topDials))
                        .setBannerGalleryEffect(40, 60, 0.6f)
                        .isAutoLoop(false)
                        .setIndicator(RoundLinesIndicator(this@DialTypeActivity))
                        .setIndicatorHeight(ConvertUtils.dp2px(4f))
                        .setIndicatorWidth(ConvertUtils.dp2px(72f), ConvertUtils.dp2px(24f))
                        .setIndicatorSelectedColor(
                            if (isLightMode()) Color.parseColor("#101010") else Color.parseColor(
                                "#FFFFFF"
                            )
                        )
                        .setIndicatorNormalColor(
                            if (isLightMode()) Color.parseColor("#1A101010") else Color.parseColor(
                                "#1AFFFFFF"
                            )
                        )
                        .setOnBannerListener(object : OnBannerListener<DialCenterListResponse.Data.Dial> {
                            override fun OnBannerClick(data: DialCenterListResponse.Data.Dial?, position: Int) {
                                // Taps are ignored without a BLE connection. A "Berry" protocol
                                // opens the Berry details screen and any other protocol opens the
                                // BLE one, both with the dial's image url and id.
                                if (ControlBleTools.getInstance().isConnect){
                                    if (FitInfoStore.getDeviceProtocol() == "Berry") {
                                        startActivity(
                                            Intent(
                                                this@DialTypeActivity,
                                                DialDetailsByBerryActivity::class.java
                                            )
                                                .putExtra("url", data?.effectImgUrl)
                                                .putExtra("dialId", data?.dialId)
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                this@DialTypeActivity,
                                                DialDetailsByBleActivity::class.java
                                            )
                                                .putExtra("url", data?.effectImgUrl)
                                                .putExtra("dialId", data?.dialId)
                                        )
                                    }
                                }
                            }
                        })
                        .addOnPageChangeListener(object : OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            // Rebinding every page after the selection lets onBindView move the
                            // title to the new page. Posting defers the rebind until the banner
                            // finishes handling the page change.
                            override fun onPageSelected(position: Int) {
                                currentBannerPosition = position
                                binding.banner.post {
                                    binding.banner.getAdapter()?.notifyDataSetChanged()
                                }
                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }
                        })
                }

                // The grid must be told that its first items were moved to the banner.
                binding.listView.getAdapter()?.notifyDataSetChanged()
            }
        }
        
        // 设置刷新和加载回调
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadingDialog?.show()
            // Clearing and notifying first empties the grid at once; the response handler then
            // fills it with page 1.
            pageIndex = 1
            dialList.clear()
            binding.listView.adapter?.notifyDataSetChanged()
            // isDiy is true only for category "-1".
            viewModel.loadDialPages(dialTypeData?.dialTypeId ?: "", isDiy = dialTypeData?.dialTypeId == "-1")
        }
        
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            // Only load more while the list holds whole pages of 21 dials
            if (dialList.isNotEmpty() && dialList.size % 21 == 0) {
                loadingDialog?.show()
                // Raised before the request; onDialListResponse lowers it again if the code is not
                // "0000".
                pageIndex++
                viewModel.loadMoreDialPages(dialTypeData?.dialTypeId ?: "", pageIndex.toString(), dialTypeData?.dialTypeId == "-1")
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                // Ends the pending load-more animation after a delay, since no request was made.
                binding.refreshLayout.finishLoadMore(2000)
            }
        }

        // First load on entry for network-backed categories; offline, the empty state appears and
        // its icon acts as a retry button.
        NetworkUtils.isAvailableAsync { isConnected ->
            if (dialTypeData!!.dialTypeId != "10" && dialTypeData!!.dialTypeId != "11") {
                if (!isConnected){
                    showEmptyState()
                }else{
                    loadingDialog?.show()
                    pageIndex = 1
                    dialList.clear()
                    binding.listView.adapter?.notifyDataSetChanged()
                    viewModel.loadDialPages(dialTypeData?.dialTypeId ?: "", isDiy = dialTypeData?.dialTypeId == "-1")
                }
            }
        }


        // Retry from the empty-state icon: it rechecks the network, shows a toast and does nothing
        // else when offline, and otherwise reloads page 1 the same way refresh does.
        setOnClickListeners({view -> 
            // 判断是否有网
            NetworkUtils.isAvailableAsync { isConnected ->
                if (!isConnected){
                    ToastHelper.showResToast(2131887307)
                    return@isAvailableAsync
                }

                loadingDialog?.show()
                pageIndex = 1
                dialList.clear()
                binding.listView.adapter?.notifyDataSetChanged()
                viewModel.loadDialPages(dialTypeData?.dialTypeId ?: "", isDiy = dialTypeData?.dialTypeId == "-1")
            }
        }, binding.emptyState.iconImage)
    }
    
    override fun initData() {
        super.initData()
        // First-page, load-more and retry results all arrive through this one LiveData, observed
        // with the activity's lifecycle.
        viewModel.getMoreDialPageResult().observe(this) { response ->
            onDialListResponse(response)
        }
    }
    
    /**
     * Applies one page result to the screen: dismisses the dialog, ends refresh, hides the empty
     * state, then merges or reports by response code.
     */
    private fun onDialListResponse(response: Response<*>?) {
        // A null result is ignored, leaving the loading dialog and refresh state as they are.
        if (response == null) {
            return
        }
        DialogUtils.dismissDialog(loadingDialog)
        binding.refreshLayout.finishCurrentRefresh()
        // Any non-null response, including a failure, hides the empty state and shows the list.
        binding.emptyState.container.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
        // Example: load-more raised pageIndex from 2 to 3 and the request fails, so it returns to
        // 2 and the next load-more asks for page 3 again. This must run before the page check
        // below.
        if (response.code != "0000" && pageIndex > 1) pageIndex--
        
        when (response.code) {
            "0000" -> {
                val data = response.data as MoreDialPageResponse?
                data?.let {
                    // A successful but empty page leaves dialList as it was, so after a refresh
                    // the grid stays empty.
                    if (!it.list.isNullOrEmpty()) {
                        // A first-page result replaces the list; later pages append.
                        if (pageIndex == 1) dialList.clear()
                        for (item in it.list!!) {
                            // Only id, image url and name are copied into the grid's item type;
                            // other fields keep the Dial defaults.
                            val newItem = DialCenterListResponse.Data.Dial().apply {
                                dialId = item.dialId
                                effectImgUrl = item.effectImgUrl
                                dialName = item.dialName
                            }
                            dialList.add(newItem)
                        }
                         binding.listView.adapter?.notifyDataSetChanged()
                    }
                }
            }
            "-1" -> {
                // Only code "-1" shows a message; other failure codes only roll back pageIndex.
                ToastHelper.showToast(getString(2131887794))
            }
        }
    }
    
    private fun openCollectPage(view: View?) {
        startActivity(Intent(this, DialCollectActivity::class.java))
    }
    
    override fun getTitleBarViewId(): Int {
        return binding.titleBar.titleLayout.id
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in initView.
        AppUtils.unregisterEventBus(this)
    }
    

    
    /**
     * Only a CustomizeRefreshHeader is switched to show its refreshing state; any other header
     * type is left alone.
     */
    private fun enableRefreshHeaderShowing() {
        if (binding.refreshLayout.getRefreshHeader() is CustomizeRefreshHeader) {
            val header = binding.refreshLayout.getRefreshHeader() as CustomizeRefreshHeader
            header.setCanShowRefreshing(true)
        }
    }
    
    /**
     * Single-type grid adapter over dialList using ListItemBinding cells.
     */
    private fun createDialAdapter(): MultiTypeBindingAdapter<Any, ViewBinding> {
        // Read once when the adapter is built and reused for every cell.
        val screenWidth = ScreenUtils.getScreenWidth()
        return object : MultiTypeBindingAdapter<Any, ViewBinding>(dialList) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ListItemBinding {
                return ListItemBinding.inflate(layoutInflater, parent, false)
            }
            
            // Every dial maps to view type 0.
            override fun resolveItemType(item: Any): Int = dialItemType(item as DialCenterListResponse.Data.Dial)
            
            override fun onBindItem(binding: ViewBinding, item: Any, position: Int) {
                bindDial(binding as ListItemBinding, item as DialCenterListResponse.Data.Dial, position)
            }
            
            protected fun dialItemType(t: DialCenterListResponse.Data.Dial): Int = 0
            
            fun bindDial(v: ListItemBinding, t: DialCenterListResponse.Data.Dial, position: Int) {
                // Three square cells per row
                val w = (screenWidth - SizeUtils.dp2px(28f) - SizeUtils.dp2px(30f)) / 3f
                val layoutParams = v.iconImage.getLayoutParams()
                layoutParams.width = w.toInt()
                // Height copies width to keep the image square.
                layoutParams.height = layoutParams.width
                v.iconImage.setLayoutParams(layoutParams)
                
                v.detailText.setText(t.dialName)
                // Cells are recycled, so an id-less dial must clear any listener left from an
                // earlier dial; it shows the default image for the current dialStyle.
                if (t.dialId.isNullOrEmpty()){
                    v.containerLayout.setOnClickListener(null)
                    ImageLoader.with(this@DialTypeActivity).load(if (Global.dialStyle == "2") 2131689593 else 2131689592).dontAnimate().into(v.iconImage)
                }else{
                    if (t.effectImgUrl.isNullOrEmpty()) {
                        ImageLoader.with(this@DialTypeActivity).load(if (Global.dialStyle == "2") 2131689593 else 2131689592).dontAnimate().into(v.iconImage)
                    } else {
                        // The same style-dependent default image serves as placeholder and as
                        // error fallback for the remote image.
                        ImageLoader.with(this@DialTypeActivity).load(t.effectImgUrl).placeholder(if (Global.dialStyle == "2") 2131689593 else 2131689592).error(if (Global.dialStyle == "2") 2131689593 else 2131689592).dontAnimate().into(v.iconImage)
                    }

                    // Taps do nothing without a BLE connection. A "Berry" protocol always opens
                    // Berry details; otherwise category "-1" opens the DIY editor with only the
                    // dial id, and any other category opens BLE details.
                    setOnClickListeners({
                        if (ControlBleTools.getInstance().isConnect){
                            if (FitInfoStore.getDeviceProtocol() == "Berry"){
                                startActivity(Intent(this@DialTypeActivity, DialDetailsByBerryActivity::class.java)
                                    .putExtra("url", t.effectImgUrl)
                                    .putExtra("dialId", t.dialId))
                            }else{
                                if (dialTypeData!!.dialTypeId == "-1") {
                                    startActivity(Intent(this@DialTypeActivity, DiyDialActivity::class.java)
                                        .putExtra("dialId", t.dialId))
                                } else{
                                    startActivity(Intent(this@DialTypeActivity, DialDetailsByBleActivity::class.java)
                                        .putExtra("url", t.effectImgUrl)
                                        .putExtra("dialId", t.dialId))
                                }
                            }
                        }
                    }, v.containerLayout)
                }
            }
        }
    }

    /**
     * Banner adapter over the dials moved out of dialList for category "10".
     */
    private inner class MyBannerAdapter(private var dialItems: MutableList<DialCenterListResponse.Data.Dial>) : BannerAdapter<DialCenterListResponse.Data.Dial, MyBannerAdapter.BannerViewHolder>(dialItems) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                2131493117, parent, false
            )
            return BannerViewHolder(view)
        }

        /**
         * An id-less dial only gets the default image; its title and indicator views are not
         * touched.
         */
        override fun onBindView(holder: BannerViewHolder, data: DialCenterListResponse.Data.Dial, position: Int, size: Int) {
            if (data.dialId.isNullOrEmpty()){
                ImageLoader.with(this@DialTypeActivity).load(if (Global.dialStyle == "2") 2131689593 else 2131689592).dontAnimate().into(holder.imageView)
            }else{
                // Only the page matching currentBannerPosition shows its title, which is why
                // onPageSelected rebinds all pages.
                if (currentBannerPosition == position) {
                    holder.titleView.visibility = View.VISIBLE
                } else {
                    holder.titleView.visibility = View.GONE
                }

                holder.titleView.text = data.dialName
                if (data.effectImgUrl.isNullOrEmpty()) {
                    ImageLoader.with(this@DialTypeActivity).load(if (Global.dialStyle == "2") 2131689593 else 2131689592).dontAnimate().into(holder.imageView)
                } else {
                    ImageLoader.with(this@DialTypeActivity).load(data.effectImgUrl).placeholder(if (Global.dialStyle == "2") 2131689593 else 2131689592).error(if (Global.dialStyle == "2") 2131689593 else 2131689592).dontAnimate().into(holder.imageView)
                }

                // Positions 0, 1 and 2 each get their own indicator drawable; any later position
                // reuses the one for position 2.
                when(position){
                    0 -> holder.indicatorView.setImageDrawable(ContextCompat.getDrawable(this@DialTypeActivity, 2131689846))
                    1 -> holder.indicatorView.setImageDrawable(ContextCompat.getDrawable(this@DialTypeActivity, 2131689847))
                    2 -> holder.indicatorView.setImageDrawable(ContextCompat.getDrawable(this@DialTypeActivity, 2131689848))
                    else -> holder.indicatorView.setImageDrawable(ContextCompat.getDrawable(this@DialTypeActivity, 2131689848))
                }
            }
        }

        inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: AppCompatImageView = view.findViewById(R.id.title_img)
            val titleView: AppCompatTextView = view.findViewById(R.id.title_view)
            val indicatorView: AppCompatImageView = view.findViewById(R.id.indicator_view)
        }
    }

    /**
     * Swaps the list for the empty state; the next non-null response swaps them back.
     */
    private fun showEmptyState() {
        binding.emptyState.container.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
    }

    /**
     * Delivered on the main thread; a network-disconnected action shows the empty state only for
     * categories loaded from the network.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: EventMessage) {
        if (msg.action == "ACTION_NETWORK_DISCONNECTED") {

            if (dialTypeData!!.dialTypeId != "10" && dialTypeData!!.dialTypeId != "11") {
                showEmptyState()
            }
        }
    }

    /**
     * Grid layout manager whose layout pass prints any exception instead of letting it propagate.
     */
    inner class FixedGridLayoutManager : GridLayoutManager {
        constructor(context: Context, spanCount: Int) : super(context, spanCount)

        /**
         * A failing layout pass is skipped after printing the stack trace, so the screen keeps
         * running and the next layout pass tries again.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
