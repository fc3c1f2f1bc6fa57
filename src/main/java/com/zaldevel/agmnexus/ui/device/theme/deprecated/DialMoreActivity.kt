/*
 * Lists the dials of one category in a three-column grid with pull-to-refresh and paging. Tapping
 * an item opens DiyDialActivity for the custom category and DialDetailsByBleActivity for any
 * other. initView checks the extras and binds an adapter to the shared list. It then subscribes to
 * the page result and loads page one. The refresh and load-more listeners send new requests. The
 * observer appends each successful page to the list, and on failure it undoes the page increment.
 * A page is taken to hold 21 items.
 */
package com.zaldevel.agmnexus.ui.device.theme.deprecated

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zaldevel.agmnexus.R
import app.ui.binding.RefreshListBinding5
import com.zaldevel.agmnexus.databinding.ItemDialMoreBinding
import com.zaldevel.agmnexus.net.https.response.MoreDialPageResponse
import com.zaldevel.agmnexus.net.https.response.MoreDialPageResponse.Data
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleActivity
import com.zaldevel.agmnexus.ui.device.theme.diy.DiyDialActivity
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshHeader
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialMoreActivity :
    Hilt_DialMoreActivity<RefreshListBinding5, DeviceModel>(RefreshListBinding5::inflate, DeviceModel::class.java) {

    private val tag = DialMoreActivity::class.java.simpleName
    /**
     * The adapter reads this list directly, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val list = ArrayList<Data>()
    private var adapter: MultiTypeBindingAdapter<Data, ItemDialMoreBinding>? = null
    var typeName = ""
        private set
    /**
     * Page numbers start at 1. The number goes up before a load-more request and back down in the
     * observer if that request fails.
     */
    private var page = 1
    private var dialog: Dialog? = null

    private fun dismissDialog() {
        DialogUtils.scheduleDismiss(dialog, 500L)
    }

    private var totalCount = 0

    override fun getTitleBarViewId(): Int {
        setTitleBarVisible(false)
        return binding.titleBar.tbMain.id
    }

    override fun initView() {
        super.initView()

        // A missing extra becomes the string "null" here, so it does not match the custom label.
        typeName = intent.getStringExtra("typeName").toString()
        val dialId =
            if (!intent.getStringExtra("dialId").isNullOrEmpty()) intent.getStringExtra("dialId")
                .toString() else ""
        // Only the custom category may open without a dialId; any other category shows a toast and
        // closes before the list is built.
        if (dialId == "" && typeName != getString(R.string.txt_settings_theme_main_custom)) {
            ToastHelper.showResToast(R.string.tip_not_supported)
            finish()
            return
        }
        binding.titleBar.tbTv.text = intent.getStringExtra("typeName")

        binding.recyclerView.apply {
            adapter = createAdapter()
            // A typed reference is kept so the refresh listener can call notifyDataSetChanged.
            this@DialMoreActivity.adapter = this.adapter as MultiTypeBindingAdapter<Data, ItemDialMoreBinding>
            layoutManager = GridLayoutManager(this.context, 3)
            setHasFixedSize(true)
        }

        observeDialList()

        dialog = DialogUtils.createDefaultDialog(this@DialMoreActivity)
        // The first load does not show the progress dialog; isDiy is true only when typeName
        // equals the custom label.
        viewModel.loadDialPages(dialId, isDiy = typeName == getString(R.string.txt_settings_theme_main_custom))

        binding.refreshLayout.setOnRefreshListener {
            dialog?.show()
            // The page counter is reset and the list cleared first, so the observer's append
            // starts from an empty list.
            page = 1
            list.clear()
            adapter?.notifyDataSetChanged()
            viewModel.loadDialPages(dialId, isDiy = typeName == getString(R.string.txt_settings_theme_main_custom))
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // More pages are assumed only when the list size is a nonzero multiple of 21. For
            // example, 42 items request page 3, while 40 items turn load-more off.
            if (list.size != 0 && list.size % 21 == 0) {
                dialog?.show()
                page++
                viewModel.loadMoreDialPages(dialId, page.toString(), typeName == getString(R.string.txt_settings_theme_main_custom))
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                binding.refreshLayout.finishLoadMore(2000)
            }
        }

        // This is posted so it runs after layout, when the refresh header is attached.
        binding.refreshLayout.post {
            if (binding.refreshLayout.refreshHeader is CustomizeRefreshHeader) {
                (binding.refreshLayout.refreshHeader as CustomizeRefreshHeader).setCanShowRefreshing(
                    true
                )
            }
        }
    }

    private fun createAdapter() = object : MultiTypeBindingAdapter<Data, ItemDialMoreBinding>(list) {
        // Every item uses view type 0, so one binding layout serves the whole grid.
        override fun resolveItemType(t: Data): Int = 0
        override fun createBinding(parent: ViewGroup, viewType: Int): ItemDialMoreBinding =
            ItemDialMoreBinding.inflate(this@DialMoreActivity.layoutInflater, parent, false)
        override fun onBindItem(v: ItemDialMoreBinding, t: Data, position: Int) {
            ImageLoader.with(this@DialMoreActivity).loadString(t.effectImgUrl).into(v.ivLeft)
            v.txtLabel.text = t.dialName
            // The click goes on each item's container, and the category decides which screen to
            // open.
            this@DialMoreActivity.setOnClickListeners(View.OnClickListener {
                if (typeName == getString(R.string.txt_settings_theme_main_custom)) {
                    this@DialMoreActivity.startActivity(Intent(this@DialMoreActivity, DiyDialActivity::class.java).putExtra("dialId", t.dialId))
                } else {
                    this@DialMoreActivity.startActivity(
                        Intent(
                            this@DialMoreActivity,
                            DialDetailsByBleActivity::class.java
                        ).putExtra("url", t.effectImgUrl)
                            .putExtra("dialId", t.dialId)
                    )
                }
            }, v.container)
        }
    }

    private fun observeDialList() {
        viewModel.getMoreDialPageResult().observe(this) {
            // A null result is ignored, which leaves the dialog and the refresh indicator as they
            // are.
            it ?: return@observe
            dismissDialog()
            binding.refreshLayout.finishCurrentRefresh()
            // A failed response rolls back the increment, so the next load-more asks for the same
            // page again; page 1 is never lowered.
            if (it.code != "0000" && page > 1) page--
            when (it.code) {
                "0000" -> {
                    // A successful but empty page leaves the list and the load-more state
                    // unchanged.
                    if (!it.data?.list.isNullOrEmpty()) {
                        totalCount = (it.data as MoreDialPageResponse).count.trim().toInt()
                        // This uses the size from before the page is appended. After a refresh the
                        // list is empty and 0 % 21 is 0, so load-more is enabled.
                        binding.refreshLayout.setEnableLoadMore(list.size % 21 == 0)
                        list.addAll((it.data as MoreDialPageResponse).list!!)
                        adapter?.notifyDataSetChanged()
                    }
                }

                "-1" -> {
                    // Only the code "-1" gets a toast; other failure codes just stop the refresh
                    // indicator.
                    val msg = getString(R.string.tip_unsupported)
                    ToastHelper.showToast(msg)
                }
            }
        }
    }
}
