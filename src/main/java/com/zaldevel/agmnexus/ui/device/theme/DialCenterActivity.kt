/*
 * Shows the server's dial categories and opens one or the user's own dials. `getDialCenterList` is
 * called on start and on each pull to refresh. Its result arrives through the live data from
 * `getTopHotDial`, whose observer ends the refresh and replaces `categories`. Tapping a row passes
 * that category as JSON to the next screen.
 */
package com.zaldevel.agmnexus.ui.device.theme

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RefreshListBinding2
import app.ui.binding.TextItemBinding
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The watch-face centre: the dial categories of the server, each opening DialTypeActivity, and a
 * button to the dials on the watch (MyDialActivity). Pull to reload.
 */
@AndroidEntryPoint
class DialCenterActivity :
    Hilt_DialCenterActivity<RefreshListBinding2, DeviceModel>(RefreshListBinding2::inflate, DeviceModel::class.java) {

    /**
     * Adapter list, replaced as a whole on each usable result.
     */
    private val categories = ArrayList<DialCenterListResponse.Data>()

    override fun initView() {
        super.initView()
        setTitleText(R.string.dial_center)
        binding.includedHeader.label.text = getString(R.string.my_dials_title)
        binding.includedHeader.button.text = getString(R.string.my_dials_title)
        binding.includedHeader.button.setOnClickListener {
            startActivity(Intent(this, MyDialActivity::class.java))
        }
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = object : BaseBindingAdapter<DialCenterListResponse.Data, TextItemBinding>(categories) {
            override fun createBinding(parent: ViewGroup, viewType: Int): TextItemBinding =
                TextItemBinding.inflate(layoutInflater, parent, false)

            override fun onBindItem(binding: TextItemBinding, item: DialCenterListResponse.Data, position: Int) {
                // The row text comes from the view model's formatting of the item.
                binding.messageView.text = viewModel.formatDialCenterItem(item)
                binding.root.setOnClickListener {
                    // The category is passed as JSON under the key that DialTypeActivity supplies.
                    startActivity(
                        Intent(this@DialCenterActivity, DialTypeActivity::class.java)
                            .putExtra(DialTypeActivity.getDataKey(), GsonUtils.toJson(item))
                    )
                }
            }
        }
        // Pull to refresh only re-requests; the observer in initData handles the answer.
        binding.refreshLayout.setOnRefreshListener { viewModel.getDialCenterList() }
    }

    override fun initData() {
        super.initData()
        viewModel.getTopHotDial().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // A result that is not a Response holding a DialCenterListResponse leaves the list as
            // it was.
            val data = (result as? Response<*>)?.data as? DialCenterListResponse ?: return@observe
            categories.clear()
            categories.addAll(data.dataList)
            binding.listView.adapter?.notifyDataSetChanged()
        }
        // First load when the screen opens.
        viewModel.getDialCenterList()
    }

    override fun getTitleBarViewId(): Int = binding.includedTitle.root.id
}
