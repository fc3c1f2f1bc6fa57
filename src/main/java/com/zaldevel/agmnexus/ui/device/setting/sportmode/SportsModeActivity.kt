/*
 * Lists the sports the watch shows, lets the user choose them in AddSportModeActivity, and sends
 * the new choice to the watch. The view model's live data feeds `show`. `show` keeps the full list
 * and a filtered, sorted copy for the adapter. A returned choice is renumbered, sent through the
 * view model, and passed through `show` the same way.
 */
package com.zaldevel.agmnexus.ui.device.setting.sportmode

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentListBinding
import app.ui.binding.ImageTextRowBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.utils.SportTypeUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.WidgetBean
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * The sports shown on the watch, in the watch's order. The button opens AddSportModeActivity with
 * every sport the watch knows ("sport_data"); the list it returns ("sport_result_data") is sent to
 * the watch.
 */
@AndroidEntryPoint
class SportsModeActivity :
    Hilt_SportsModeActivity<FragmentListBinding, DeviceModel>(FragmentListBinding::inflate, DeviceModel::class.java) {

    /**
     * Every sport from the last list, enabled or not. This whole list is what the add screen
     * receives.
     */
    private val allSports = ArrayList<WidgetBean>()
    /**
     * Adapter list: only the enabled sports, sorted by `order`.
     */
    private val shown = ArrayList<WidgetBean>()

    override fun initView() {
        super.initView()
        setTitleText(R.string.sport_mode_title)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = object : BaseBindingAdapter<WidgetBean, ImageTextRowBinding>(shown) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ImageTextRowBinding =
                ImageTextRowBinding.inflate(layoutInflater, parent, false)

            override fun onBindItem(binding: ImageTextRowBinding, item: WidgetBean, position: Int) {
                // The row text is the sport name looked up from `functionId` as a string.
                binding.titleView.text = SportTypeUtils.getSportName(2, item.functionId.toString())
                // The divider is hidden under the last row only.
                binding.line.visibility = if (position == shown.size - 1) View.GONE else View.VISIBLE
            }
        }
        binding.buttonSetting.text = getString(R.string.device_sport_mode_hint)
        binding.buttonSetting.setOnClickListener {
            startActivityForResult(
                Intent(this, AddSportModeActivity::class.java).putExtra("sport_data", allSports as Serializable),
                REQUEST_ADD
            )
        }
    }

    override fun initData() {
        super.initData()
        // Each new list from the watch redraws through `show`.
        viewModel.deviceSetting.sportWidgetSortList.observe(this) { list -> show(list) }
        viewModel.loadSportWidgetSortList()
    }

    override fun getTitleBarViewId(): Int = binding.title.root.id

    private fun show(list: List<WidgetBean>?) {
        allSports.clear()
        list?.let { allSports.addAll(it) }
        shown.clear()
        // Example: [A enabled order 2, B disabled, C enabled order 0] gives [C, A].
        shown.addAll(allSports.filter { it.isEnable }.sortedBy { it.order })
        binding.empty.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        binding.list.adapter?.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_ADD || resultCode != RESULT_OK || data == null) return
        // A missing extra returns early; the cast to List<WidgetBean> is unchecked.
        val result = data.getSerializableExtra("sport_result_data") as List<WidgetBean>? ?: return
        // The order is rewritten from the position in the returned list, so the sports are
        // numbered 0 to n-1 in the picker's order.
        result.forEachIndexed { index, bean -> bean.order = index }
        viewModel.setSportWidgetSortList(result)
        // The returned list also becomes `allSports`, so the next opening of the add screen gets
        // only these sports.
        show(result)
    }

    companion object {
        private const val REQUEST_ADD = 1
    }
}
