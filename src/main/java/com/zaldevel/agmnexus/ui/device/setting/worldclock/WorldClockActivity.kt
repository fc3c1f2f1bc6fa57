/*
 * Keeps the world clocks on the watch in step with this list. The watch's list arrives through
 * DeviceSettingLiveData and replaces `clocks`, which the adapter shows directly. Adding (via the
 * picker's result) or removing (by long press) edits `clocks` locally and calls `send`. `send`
 * pushes a copy to the watch and then asks for the list again, so the screen ends up showing what
 * the watch actually holds.
 */
package com.zaldevel.agmnexus.ui.device.setting.worldclock

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ImageTextRowBinding
import app.ui.binding.RecyclerTitleBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WorldClockBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * The world clocks on the watch (at most five). The title bar's right button adds a city picked in
 * AddWorldClockActivity, a long press removes one; each change is sent to the watch, which is then
 * asked for its list again.
 */
@AndroidEntryPoint
class WorldClockActivity :
    Hilt_WorldClockActivity<RecyclerTitleBinding, DeviceModel>(RecyclerTitleBinding::inflate, DeviceModel::class.java) {

    /**
     * Adapter list and the list sent to the watch, kept the same object.
     */
    private val clocks = ArrayList<WorldClockBean>()

    override fun initView() {
        super.initView()
        setTitleText(R.string.world_clock)
        setRightText(getString(R.string.add_clock)) {
            // The limit is checked before opening the picker and checked again when the result
            // arrives.
            if (clocks.size >= MAX_CLOCKS) {
                ToastHelper.showResToast(R.string.clock_full)
            } else {
                startActivityForResult(
                    Intent(this, AddWorldClockActivity::class.java).putExtra("dev_data", ArrayList(clocks) as Serializable),
                    REQUEST_ADD
                )
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : BaseBindingAdapter<WorldClockBean, ImageTextRowBinding>(clocks) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ImageTextRowBinding =
                ImageTextRowBinding.inflate(layoutInflater, parent, false)

            override fun onBindItem(binding: ImageTextRowBinding, item: WorldClockBean, position: Int) {
                binding.titleView.text = item.cityName
                binding.subtitleView.text = offsetText(item.offset)
                binding.line.visibility = if (position == clocks.size - 1) View.GONE else View.VISIBLE
                // A long press removes the clock and sends at once, with no confirmation.
                binding.container.setOnLongClickListener {
                    clocks.remove(item)
                    send()
                    true
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Every emission replaces the local list, including the one that follows each `send`.
        com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData.getInstance().getWorldClockData().observe(this) { list ->
            clocks.clear()
            list?.let { clocks.addAll(it) }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // Requests the watch's list; the reply arrives through the observer above.
        ControlBleTools.getInstance().getWorldClockList(null)
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    /** The offset is in quarter hours from UTC, as the city table and the watch keep it. */
    private fun offsetText(offset: Int): String {
        val sign = if (offset < 0) "-" else "+"
        // Example: offset -22 gives 330 minutes, so the text is "UTC-05:30". Offset 0 takes the
        // "+" branch and gives "UTC+00:00".
        val minutes = Math.abs(offset) * 15
        return String.format("UTC%s%02d:%02d", sign, minutes / 60, minutes % 60)
    }

    private fun send() {
        // The local change is drawn before the watch confirms it.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        ControlBleTools.getInstance().setWorldClockList(ArrayList(clocks), object : ParsingStateManager.SendCmdStateListener(lifecycle) {
            override fun onState(state: SendCmdState) {
                ToastHelper.showCmdStateToast(state)
                // The list is requested again whatever the state. If the send failed, the returned
                // list replaces the local edit.
                ControlBleTools.getInstance().getWorldClockList(null)
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_ADD || resultCode != RESULT_OK || data == null) return
        // A missing extra returns without change.
        val picked = data.getSerializableExtra("result_data") as WorldClockBean? ?: return
        // A city already present (same cityId) is ignored, as is any pick once five clocks exist.
        if (clocks.none { it.cityId == picked.cityId } && clocks.size < MAX_CLOCKS) {
            clocks.add(picked)
            send()
        }
    }

    companion object {
        private const val REQUEST_ADD = 1
        private const val MAX_CLOCKS = 5
    }
}
