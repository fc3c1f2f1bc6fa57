/*
 * Shows the user's feedback replies as a paged, pull-to-refresh list and lets them open each reply
 * in MsgDetailsActivity. initView checks the network and requests the first page, and initData
 * observes feedbackReplyList, either replacing or appending to replyItems. replyItems is the same
 * list the adapter renders, so every change to it is followed by a notify call. Tapping a row
 * passes its feedbackId to feedBackMsgMarkAsRead and opens the details screen. The result from
 * that screen changes the status fields of the matching row in place, and the row is then redrawn.
 */
package com.zaldevel.agmnexus.ui.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.FBMsgReplyListResponse
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshHeader
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.UserModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import databinding.RefreshListBinding
import databinding.ItemMsgBinding

class MsgCenterActivity:Hilt_MsgCenterActivity<RefreshListBinding,UserModel>(RefreshListBinding::inflate,UserModel::class.java) {


    private var loadingDialog: Dialog? = null

    /**
     * The adapter holds this exact list instance, so assigning a new list here would leave the
     * adapter showing the old one.
     */
    private var replyItems: MutableList<FBMsgReplyListResponse.FBMsgReplyListItem> = mutableListOf()

    /**
     * One-based page counter. Load-more increments it, refresh and retry reset it to 1, and an
     * empty later page sets it back so the same page is asked for again.
     */
    private var pageIndex = 1
    private val pageSize = 20

    private lateinit var detailsResultLauncher: ActivityResultLauncher<Intent>

    override fun initView() {
        super.initView()
        setTitleText(R.string.user_msg)
        AppUtils.registerEventBus(this)
        loadingDialog = DialogUtils.createTextDialog(this@MsgCenterActivity)
        // Runs the header check from a posted callback instead of directly inside initView.
        binding.refreshLayout.post {
            if (binding.refreshLayout.refreshHeader is CustomizeRefreshHeader) {
                (binding.refreshLayout.refreshHeader as CustomizeRefreshHeader).setCanShowRefreshing(true)
            }
        }
        binding.headerSection.emptyLayout.visibility = View.GONE
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MsgCenterActivity)
            setHasFixedSize(true)
            adapter = createAdapter()
        }

        // When offline, the empty layout is shown and no request is made.
        NetworkUtils.isAvailableAsync {
            if (!it) {
                showEmptyState()
            } else {
                loadingDialog?.show()

                viewModel.feedBackMsgReplyList()
            }
        }

        setupListeners()
        registerDetailsResult()
    }

    private fun registerDetailsResult() {
        // Returning by cancel marks the reply as read; RESULT_OK marks the feedback as processed
        detailsResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // The details screen returns the feedbackId under "result". Only the first row
                // with an equal feedbackId is changed.
                val messageId = result.data?.getStringExtra("result")
                replyItems.firstOrNull { messageId == it.feedbackId }?.let {
                    // Only dataStatus "1" changes to "2". For a processingStatus "2" row, this
                    // hides the badge in onBindItem.
                    if (it.dataStatus == "1") {
                        it.dataStatus = "2"
                        binding.recyclerView.adapter?.let { adapter ->
                            adapter.notifyItemChanged(replyItems.indexOf(it))
                        }
                    }
                }
            } else if (result.resultCode == Activity.RESULT_OK){
                val messageId = result.data?.getStringExtra("result")
                replyItems.firstOrNull { messageId == it.feedbackId }?.let {
                    // Any processingStatus other than "2" makes onBindItem show the
                    // user_msg_un_read badge.
                    it.processingStatus = "3"
                    binding.recyclerView.adapter?.let { adapter ->
                        adapter.notifyItemChanged(replyItems.indexOf(it))
                    }
                }
            }
        }
    }

    private fun createAdapter(): BaseBindingAdapter<FBMsgReplyListResponse.FBMsgReplyListItem, ItemMsgBinding> =
        object : BaseBindingAdapter<FBMsgReplyListResponse.FBMsgReplyListItem, ItemMsgBinding>(
            replyItems
        ) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ItemMsgBinding {
                return ItemMsgBinding.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(
                binding: ItemMsgBinding,
                item: FBMsgReplyListResponse.FBMsgReplyListItem,
                position: Int
            ) {
                // Rows are recycled, so the coroutine below can finish after this view has been
                // bound to another item. The tag lets a late result for item A be dropped once the
                // view shows item B.
                binding.tvQuestionType.tag = item
                // Runs in the view model's scope, so the lookup is not cancelled when the row is
                // rebound.
                viewModel.viewModelScope.launch {
                    val typeName = viewModel.getQuestionTypeName(item.questionType) ?: ""
                    if (binding.tvQuestionType.tag === item) {
                        binding.tvQuestionType.text = typeName
                    }
                }
                binding.tvContent.text = item.contentDescription
                // The parse pattern must match timeOfFailure exactly. A mismatched string does not
                // yield a valid time.
                binding.tvTime.text = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(item.timeOfFailure, "yyyy-MM-dd HH:mm"), "yMMMd"
                )
                // There are three outcomes. Status "2" with dataStatus "1" shows the detail-unread
                // badge. Status "2" with any other dataStatus hides the badge but keeps its space.
                // Any other status shows the user_msg_un_read badge.
                if (item.processingStatus == "2") {
                    if (item.dataStatus == "1") {
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.tvStatus.background =
                            ContextCompat.getDrawable(this@MsgCenterActivity, R.drawable.bg_oval_st_r30_e)
                        binding.tvStatus.setTextColor(ContextCompat.getColor(this@MsgCenterActivity, R.color.white))
                        binding.tvStatus.text = getString(R.string.user_msg_detail_un_read)
                    } else {
                        binding.tvStatus.visibility = View.INVISIBLE
                    }
                } else {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.background = ContextCompat.getDrawable(this@MsgCenterActivity, R.drawable.bg_oval_st_r30_c1)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(this@MsgCenterActivity, R.color.white))
                    binding.tvStatus.text = getString(R.string.user_msg_un_read)
                }
                // Debouncing stops a quick double tap from opening the details screen twice.
                ClickUtils.applySingleDebouncing(binding.root) {
                    openMessageDetail(item)
                }
            }
        }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener {
            loadingDialog?.show()

            pageIndex = 1
            // Load-more may have been turned off after a short page, so a refresh turns it back
            // on.
            binding.refreshLayout.setEnableLoadMore(true)
            viewModel.feedBackMsgReplyList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Only a full last page means more replies may follow
            if (replyItems.isNotEmpty() && replyItems.size % pageSize == 0) {
                loadingDialog?.show()

                pageIndex++
                viewModel.feedBackMsgReplyList(pageIndex, pageSize)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                binding.refreshLayout.finishLoadMore(1 * 1000)
            }
        }

        // The retry button on the empty layout checks the network again before reloading page 1.
        setOnClickListeners(View.OnClickListener {
            NetworkUtils.isAvailableAsync {
                if (it) {
                    loadingDialog?.show()

                    pageIndex = 1
                    viewModel.feedBackMsgReplyList()
                } else {
                    ToastHelper.showResToast(R.string.network_unavailable)
                }
            }
        }, binding.headerSection.retryButton)
    }

    private fun openMessageDetail(item: FBMsgReplyListResponse.FBMsgReplyListItem) {
        // The mark-as-read request is sent before the details screen opens. The whole item is
        // passed to that screen as JSON under "params".
        viewModel.feedBackMsgMarkAsRead(item.feedbackId)

        val intent = Intent(this@MsgCenterActivity, MsgDetailsActivity::class.java)
        intent.putExtra("params", GsonUtils.toJson(item))
        detailsResultLauncher.launch(intent)
    }

    override fun initData() {
        super.initData()

        viewModel.feedbackReplyList.observe(this@MsgCenterActivity) {
            // The loading dialog's dismissal is scheduled on every emission, including Loading and
            // null.
            DialogUtils.scheduleDismiss(loadingDialog)

            // Returning here leaves the refresh and load-more indicators running until a real
            // result arrives.
            if (it == null || it is UiStateResult.Loading) return@observe

            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            LogUtils.i("RepluList:" + GsonUtils.toJson(it))
            // A null list counts as empty, which covers a failed or mismatched result too. On a
            // later page, the decrement undoes the increment from load-more.
            if (it.list.isNullOrEmpty()) {
                if (pageIndex > 1) {
                    pageIndex--
                } else {
                    binding.headerSection.emptyLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            } else {
                binding.headerSection.emptyLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // Later pages are appended to the list. An empty or null first page shows
                // the empty layout instead.
                if (pageIndex == 1) {
                    replyItems.clear()
                }
                replyItems.addAll(it.list!!)
                // The whole list is redrawn because a first page may have replaced every row.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getTitleBarViewId(): Int {
        // Switches the status bar to dark mode each time the base class asks for the title bar id.
        setStatusBarLightMode(false)
        return binding.titleBar.titleLayout.id
    }

    /**
     * Called when the app is offline at start and when a disconnect event arrives. It does not
     * clear replyItems.
     */
    fun showEmptyState() {
        binding.headerSection.emptyLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Because the subscription is sticky, the latest sticky EventMessage is delivered as soon as
     * initView registers. A disconnect posted earlier therefore shows the empty state right away.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: EventMessage) {
        when (msg.action) {
            "ACTION_NETWORK_DISCONNECTED" -> {
                showEmptyState()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so this activity stops receiving events once
        // destroyed.
        AppUtils.unregisterEventBus(this@MsgCenterActivity)
    }

}

/**
 * Unwraps Success, then Response, then its data as FBMsgReplyListResponse. If any step has another
 * type, the result is null and the observer treats it as an empty page.
 */
private val UiStateResult.list: List<FBMsgReplyListResponse.FBMsgReplyListItem>?
    get() = (((this as? UiStateResult.Success<*>)?.result as? Response<*>)?.data as? FBMsgReplyListResponse)?.list
