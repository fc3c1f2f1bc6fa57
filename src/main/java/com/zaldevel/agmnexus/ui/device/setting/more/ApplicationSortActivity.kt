/*
 * Lets the user reorder and show or hide the apps or cards of a connected device; the intent's
 * "type" extra picks which one. initData observes the device list for the chosen type and requests
 * it. When it arrives, onAppListLoaded or onDeviceListLoaded stores it in widgetList and asks for
 * the server list. MyListObserver then merges both into appItems: enabled entries first, then a
 * title row, then disabled ones. appItems is the same list object held by the adapter and the drag
 * callback, and onItemMoved applies the haveHide rule after each drag. Saving turns appItems into
 * ordered WidgetBeans, and four state flows drive the loading dialog and close the screen on
 * success.
 */
package com.zaldevel.agmnexus.ui.device.setting.more

import android.app.Dialog
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.databinding.ActivityApplicationSrortBinding
import com.zaldevel.agmnexus.databinding.AppItemBinding
import app.ui.binding.TextRowBinding
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.net.https.response.ApplicationListResponse
import com.zaldevel.agmnexus.ui.adapter.BindingViewHolder
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.DevAppItem
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.WidgetBean
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import drag.DragAdapter
import drag.ItemDragCallback
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections

@AndroidEntryPoint
class ApplicationSortActivity :
    Hilt_ApplicationSortActivity<ActivityApplicationSrortBinding, DeviceModel>(
        ActivityApplicationSrortBinding::inflate, DeviceModel::class.java
    ),
    View.OnClickListener, ItemDragCallback.OnItemMovedListener {


    /**
     * 0 selects the app list and any other value selects the card list. It is set once in initView
     * and picks the branch in every load, save and observe call.
     */
    private var activityType = 0
    /**
     * Created in initView. Every click handler, observer and flow collector shows or dismisses it,
     * so it must exist before any of them runs.
     */
    private lateinit var loadDialog: Dialog
    /**
     * Kept as a field because the drag handle's touch listener in bindViewHolder calls startDrag
     * on it.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    // 设备端的列表
    private var widgetList: List<WidgetBean>? = null
    /**
     * One list object shared by the activity, the adapter and ItemDragCallback. It is only cleared
     * and refilled, never reassigned, so all three keep seeing the same rows. Replacing the
     * reference would leave the adapter and callback on a stale list.
     */
    private var appItems: MutableList<DevAppItem> = mutableListOf()

    override fun initView() {
        super.initView()
        // A missing extra yields 0, so the screen falls back to the app list.
        activityType = intent.getIntExtra("type", 0)
        setTitleText(if (activityType == 0) R.string.application_arrangement else R.string.card_arrangement)
        // Paired with the unregister in onDestroy. It lets onEvent receive network-loss messages
        // while the activity exists.
        AppUtils.registerEventBus(this)

        loadDialog = DialogUtils.createTextDialog(this)
        val list = binding.listItems
        list.layoutManager = LinearLayoutManager(this)
        list.setHasFixedSize(true)
        // The adapter must be set before the callback is built, because the callback reads it back
        // through list.adapter with an unchecked cast.
        list.adapter = createAdapter()
        // 创建拖拽回调
        val callback =
            ItemDragCallback(
                list.adapter as DragAdapter<DevAppItem>,
                appItems,
                true,
                this
            )

        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(list)

        // The header title view doubles as a refresh control; onClick tells the two views apart by
        // id.
        setOnClickListeners(this, binding.buttonAction, binding.includedHeader.titleView)

        //检测网络连接
        observeNetworkState()
    }

    override fun onClick(v: View) {
        if (v.id == binding.buttonAction.id) {
            // 保存
            if (!viewModel.isDeviceConnected()) {
                ToastHelper.showResToast(R.string.device_disconnected)
                return
            }
            LogUtils.i(" ")
            LogUtils.w(appItems)
            if (appItems.isNullOrEmpty()) {
                //没有数据
                ToastHelper.showResToast(R.string.no_suitable_devices)
                return
            }
            // order starts at 1 and grows only for rows that are kept, so skipping the title row
            // (protocolId -1) leaves no gap. Example: rows [A, title, B(hidden)] give A order 1
            // enabled and B order 2 disabled.
            var order = 1
            val list = ArrayList<WidgetBean>()
            appItems.forEach {
                if (it.protocolId != -1) {
                    val orderBean = WidgetBean()
                    orderBean.functionId = it.protocolId
                    // The enabled flag sent to the device is the inverse of the row's isHide.
                    orderBean.isEnable = !it.isHide
                    orderBean.order = order++
                    list.add(orderBean)
                }
            }
            // Reached when appItems holds only the title row.
            if (list.isEmpty()) {
                //没有数据
                ToastHelper.showResToast(R.string.no_suitable_devices)
                return
            }
            // This dialog is dismissed later by the Loading(false) state of appListSetState or
            // widgetListSetState, or by onSendResult.
            loadDialog.show()
            LogUtils.i("保存列表排序")
            LogUtils.i(GsonUtils.toJson(list))
            if (activityType == 0) {
                // 应用
                viewModel.setApplicationList(list)
            } else {
                // 卡片
                viewModel.setWidgetList(list)
            }

        } else if (v.id == binding.includedHeader.titleView.id) {
            // 刷新
            loadDialog.show()
            // Only the device list is reloaded here. The LiveData observer set in initData then
            // stores it and requests the matching server list, which rebuilds appItems.
            if (activityType == 0) {
                //应用
                viewModel.loadAppList()
            } else {
                //卡片
                viewModel.loadWidgetList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterEventBus(this)
    }

    override fun getTitleBarViewId(): Int {
        return binding.includeTitle.titleBar.id
    }

    override fun initData() {
        super.initData()

        // Only one of the two device LiveData sources is observed for the lifetime of the screen,
        // matching activityType.
        if (activityType == 0) {
            //应用
            viewModel.deviceSetting.appListLiveData.observe(this, ::onAppListLoaded)
        } else {
            //卡片
            viewModel.deviceSetting.cardListLiveData.observe(this, ::onDeviceListLoaded)
        }

        //设置应答
        observeFlows()

        // Starts the chain described on the device-list observers: device list, then server list,
        // then the merge in MyListObserver.
        if (activityType == 0) {
            viewModel.loadAppList()
        } else {
            viewModel.loadWidgetList()
        }

        // 网络请求结果
        viewModel.requestResultCode.observe(this, ::onSendResult)

        // 应用大类列表
        viewModel.applicationListData.observe(this, MyListObserver())
    }

    /**
     * Receives the server list for either mode and rebuilds appItems from it and widgetList.
     */
    inner class MyListObserver : Observer<ApplicationListResponse?> {
        override fun onChanged(data: ApplicationListResponse?) {
            handleAppList(data)
        }

        fun handleAppList(
            data: ApplicationListResponse?,
            ) {
            // A null or empty server response leaves appItems and the screen unchanged.
            if (null == data) {
                return
            }
            if (data.dataList.isNullOrEmpty()) {
                return
            }

            // Rechecks connectivity so the content and no-network views are switched after a
            // successful fetch.
            observeNetworkState()
            // Server data that arrives before any device list is ignored. Normally widgetList is
            // already set, because the server fetch is only started after it is stored.
            if(widgetList != null){
                appItems.clear()
                for (bean in widgetList!!) {
                    // Rows follow the device's order, not the server's. A server entry is used
                    // only if its protocolId matches an enabled device bean, and only the first
                    // match counts. Device beans with no server entry produce no row.
                    val d = data.dataList!!.firstOrNull { it.protocolId == bean.functionId && bean.isEnable }
                    if (d != null) {
                        val appItem = DevAppItem()
                        appItem.protocolId = d.protocolId
                        appItem.iconUrl = d.icoUrl
                        appItem.darkIconUrl = d.darkIconUrl
                        appItem.isHide = false
                        // haveHide comes from the device bean and is checked later in onItemMoved.
                        appItem.haveHide = bean.haveHide
                        appItem.centerTextId = d.languageName
                        appItems.add(appItem)
                    }
                }

                // 插入标题
                val appItem = DevAppItem()
                // -1 marks the title row. The save loop in onClick skips it, and getItemViewType
                // gives it view type 0.
                appItem.protocolId = -1
                appItem.centerTextId = BaseApplication.instance.resources.getString(R.string.hysteresis)
                appItem.isTitle = true
                appItems.add(appItem)

                // A second pass over the same device list collects the disabled entries, which go
                // below the title and start out hidden.
                for (bean in widgetList!!) {
                    val d =
                        data.dataList!!.firstOrNull { it.protocolId == bean.functionId && !bean.isEnable }
                    if (d != null) {
                        val appItem = DevAppItem()
                        appItem.protocolId = d.protocolId
                        appItem.iconUrl = d.icoUrl
                        appItem.darkIconUrl = d.darkIconUrl
                        appItem.isHide = true
                        appItem.haveHide = bean.haveHide
                        appItem.centerTextId = d.languageName
                        appItems.add(appItem)
                    }
                }

                // The adapter's own refresh runs first, then a full rebind, because the list
                // contents were replaced.
                binding.listItems.adapter?.let {
                    (it as DragAdapter<*>).refresh()
                }
                binding.listItems.adapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * 监听网络是否连接
     */
    private fun observeNetworkState() {
        // The check runs asynchronously. Its result can be null, which updateLoadingState ignores.
        NetworkUtils.isAvailableAsync { isConnected ->
            updateLoadingState(isConnected)
        }
    }

    /**
     * 监听网络连接状态，更新UI显示
     */
    private fun updateLoadingState(isConnected: Boolean?) {
        // A null result changes nothing. True shows the list container and hides the header
        // content; false does the reverse.
        isConnected?.let {
            if (it) {
                binding.includedHeader.contentLayout.visibility = View.GONE
                binding.scrollContainer.visibility = View.VISIBLE
            } else {
                binding.includedHeader.contentLayout.visibility = View.VISIBLE
                binding.scrollContainer.visibility = View.GONE
            }
        }
    }

    private fun createAdapter(): DragAdapter<DevAppItem> {
        return object : DragAdapter<DevAppItem>(appItems) {

            /**
             * viewType 0, which getItemViewType returns for the title row, inflates the text row.
             * Everything else inflates an app row.
             */
            override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return if (viewType == 0) {
                    TextRowBinding.inflate(layoutInflater, parent, false)
                } else {
                    AppItemBinding.inflate(layoutInflater, parent, false)
                }
            }

            override fun onItemBound(viewBinding: ViewBinding, dragItem: DevAppItem, position: Int) {

            }

            override fun bindViewHolder(
                holder: BindingViewHolder,
                viewBinding: ViewBinding,
                dragItem: DevAppItem,
                position: Int,
                hiddenCount: Int
            ) {
                // The title row shows its two fixed labels only when DragAdapter reports no hidden
                // count. Any positive hiddenCount hides that layout.
                if (dragItem.isTitle) {
                    val titleRow = viewBinding as TextRowBinding
                    titleRow.titleView.setText(dragItem.centerTextId)
                    titleRow.firstValue.text = getString(R.string.isDelete)
                    titleRow.secondValue.text = getString(R.string.reset)
                    if (hiddenCount > 0) {
                        titleRow.contentLayout.visibility = View.GONE
                    } else {
                        titleRow.contentLayout.visibility = View.VISIBLE
                    }
                } else {
                    val itemRow = viewBinding as AppItemBinding
                    // A local resource icon takes priority. The dark URL is loaded only when there
                    // is no resource and the URL isn't empty. Otherwise the icon on the reused view
                    // is cleared.
                    if (dragItem.leftImg != 0) {
                        itemRow.iconView.setImageResource(dragItem.leftImg)
                    } else if (dragItem.darkIconUrl.isNotEmpty()) {
                        ImageLoader.with(this@ApplicationSortActivity)
                            .load(dragItem.darkIconUrl)
                            .placeholder(R.mipmap.icon_place_holder)
                            .into(itemRow.iconView)
                    } else {
                        itemRow.iconView.setImageDrawable(null)
                    }
                    itemRow.titleView.setText(dragItem.centerTextId)
                    // Theme colours are resolved on every bind. Hidden rows get a secondary colour
                    // and 0.35 icon alpha, visible rows the main colour and full alpha.
                    val typedValue = TypedValue()
                    if (dragItem.isHide) {
                        itemRow.iconView.alpha = 0.35f
                        theme.resolveAttribute(R.attr.text_second_25, typedValue, true)
                        itemRow.titleView.setTextColor(typedValue.data)
                    } else {
                        itemRow.iconView.alpha = 1f
                        theme.resolveAttribute(R.attr.text_main, typedValue, true)
                        itemRow.titleView.setTextColor(typedValue.data)
                    }
                    // The listener is set again on each bind because views are reused, and it
                    // captures this row's item and holder. A drag starts on ACTION_DOWN unless
                    // protocolId is 0. Returning false leaves the event unconsumed.
                    itemRow.dragHandle.setOnTouchListener { v: View?, event: MotionEvent ->
                        if (dragItem.protocolId != 0) {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                itemTouchHelper.startDrag(holder)
                            }
                        }
                        false
                    }
                }
            }

            override fun getItemViewType(dragItem: DevAppItem): Int {
                return if (dragItem.isTitle) 0 else 1
            }
        }
    }

    private fun onAppListLoaded(result: List<WidgetBean>?) {
        result ?: return
        LogUtils.i("设备应用列表---------->")
        LogUtils.w(result)
        // Stored before the network check so that the later server response can be merged against
        // it.
        widgetList = result
        // The server list is requested only when `NetworkUtils.isConnected()` is true. Otherwise only a
        // toast is shown, and `appItems` keeps its previous content.
        val isConnectedWifi: Boolean = NetworkUtils.isConnected()
        if (isConnectedWifi) {
            LogUtils.i("设备当前选中语言id---------->${Global.languageId}")
            // 端上获取到应用id，请求网络 获取排序列表
            if (!loadDialog.isShowing) {
                loadDialog.show()
            }
            viewModel.fetchServerAppList(Global.languageId)
        } else {
            // 无网络提示
            val str = getString(R.string.please_complete_network_first)
            ToastHelper.showToast(str)
        }
    }

    /**
     * The card list counterpart of onAppListLoaded. It differs only in calling
     * fetchServerCardList.
     */
    private fun onDeviceListLoaded(result: List<WidgetBean>?) {
        result ?: return
        LogUtils.i("设备卡片列表---------->")
        LogUtils.w(result)
        // Stored before the network check. Without a network connection only a toast is shown and
        // appItems keeps its previous rows.
        widgetList = result

        val isConnectedWifi: Boolean = NetworkUtils.isConnected()
        if (isConnectedWifi) {
            LogUtils.i("设备当前选中语言id---------->${Global.languageId}")
            // 端上获取到应用id，请求网络 获取排序列表
            if (!loadDialog.isShowing) {
                loadDialog.show()
            }
            viewModel.fetchServerCardList(Global.languageId)
        } else {
            // 无网络提示
            val str = getString(R.string.please_complete_network_first)
            ToastHelper.showToast(str)
        }
    }


    /**
     * Null or empty results do nothing and leave the dialog open. Any other value dismisses it,
     * and "0001" also shows a try-again toast.
     */
    private fun onSendResult(result: String?) {
        result?.let {
            if (it.isEmpty()) {
                return
            }
            DialogUtils.scheduleDismiss(loadDialog)
            if (it == "0001"){
                val str = getString(R.string.msg_try_again_later)
                ToastHelper.showToast(str)
            }
        }
    }

    private fun observeFlows() {
        // All four collectors follow the same Loading pattern: show the dialog if it isn't already
        // showing, otherwise schedule its dismissal. The two read flows only toast on Success.
        launchRepeatOnStarted {
            viewModel.appListReadState.collect { result ->
                when (result) {
                    is UiStateResult.Loading -> {
                        if (result.loading) {
                            if (!loadDialog.isShowing) {
                                loadDialog.show()
                            }
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // The result is cast to a nullable SendCmdState before the command-state
                        // toast is shown.
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?)
                    }
                }
            }
        }
        launchRepeatOnStarted {
            viewModel.widgetListHandler.collect { result ->
                when (result) {
                    is UiStateResult.Loading -> {
                        if (result.loading) {
                            if (!loadDialog.isShowing) {
                                loadDialog.show()
                            }
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?)
                    }
                }
            }
        }

        launchRepeatOnStarted {
            viewModel.appListSetState.collect { result ->
                when (result) {
                    is UiStateResult.Loading -> {
                        if (result.loading) {
                            if (!loadDialog.isShowing) {
                                loadDialog.show()
                            }
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // The command-state toast is shown for any result, but only SUCCEED leads
                        // on to the save toast and closing the screen.
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?)
                        // 成功才关闭
                        if (result.result == SendCmdState.SUCCEED) {
                            ToastHelper.showResToast(R.string.save_success)
                            // On any other result the screen stays open with the user's order
                            // intact, so saving can be tried again.
                            finish()
                        }
                    }
                }
            }
        }

        launchRepeatOnStarted {
            viewModel.widgetListSetState.collect { result ->
                when (result) {
                    is UiStateResult.Loading -> {
                        if (result.loading) {
                            if (!loadDialog.isShowing) {
                                loadDialog.show()
                            }
                        } else {
                            DialogUtils.scheduleDismiss(loadDialog)
                        }
                    }

                    is UiStateResult.Success<*> -> {
                        // This is the card counterpart of appListSetState. It also closes the
                        // screen only on SUCCEED.
                        ToastHelper.showCmdStateToast(result.result as SendCmdState?)
                        // 成功才关闭
                        if (result.result == SendCmdState.SUCCEED) {
                            ToastHelper.showResToast(R.string.save_success)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called after a drag with the start and end positions. A row that cannot be hidden (haveHide
     * false) and is still hidden is made visible again. If it was dragged downward, it is also
     * moved back to start.
     */
    override fun onItemMoved(start: Int, end: Int) {
        LogUtils.i("start $start , end $end")
        // A position of -1 stops the handler before any list change or rebind.
        if (start == -1 || end == -1) {
            return
        }
        if (start != end) {
            // The moved row is taken from the end position of the shared list.
            val item = appItems[end]
            // 如果这个不能被隐藏
            if (!item.haveHide) {
                // 从被隐藏 -> 正常
                if (item.isHide) {
                    item.isHide = false
                    // 判断是否需要移动
                    if (start < end) {
                        // Each swap pulls the row at end up one step. Example: rows [A,B,C,D] with
                        // start 1 and end 3: swap(1,3) gives [A,D,C,B], then swap(2,3) gives
                        // [A,D,B,C]. D returns to index 1 and the others shift down.
                        for (i in start..<end) {
                            // This bounds check keeps every swap index inside the list.
                            if (0 <= i && i < appItems.size) {
                                Collections.swap(appItems, i, end)
                            }
                        }
                    }
                    // toast
                    var msg = getString(R.string.lock_screen)
                    // The toast is shown whenever such a row is restored, whichever direction it
                    // was dragged.
                    ToastHelper.showToast(msg)
                }
            }
            // The list is rebound whenever the positions differ, even when no rule applied.
            binding.listItems.adapter?.let {
                (it as DragAdapter<*>).refresh()
            }
            binding.listItems.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * EventBus 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Only the network-disconnected action is handled; it rechecks connectivity to switch the
        // views. Every other action is ignored.
        when (event.action) {
            "ACTION_NETWORK_DISCONNECTED" -> {
                //网络连接中断
                observeNetworkState()
            }
        }
    }

}
