/*
 * Shows the notification switches of the phone's other apps and saves each change. The view
 * model's flow fills `items` with every entry. `filter` copies the matching entries into `shown`,
 * and the adapter draws only `shown`. Both lists hold the same objects, so flipping a switch
 * changes `items` too, and the whole of `items` is then saved. The first entry is never filtered
 * out. While it is off, every other row is disabled.
 */
package com.zaldevel.agmnexus.ui.device.setting.notify

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchListBinding
import app.ui.binding.SwitchItemBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.device.bean.NotifyItem
import com.zaldevel.agmnexus.viewmodel.MsgNotifyModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Notification switches of the phone's other apps. The first row ("com.android.zhkj.appall")
 * switches them all; each switch is saved at once. The search field filters by app name.
 */
@AndroidEntryPoint
class NotifyOtherSetActivity :
    Hilt_NotifyOtherSetActivity<SearchListBinding, MsgNotifyModel>(SearchListBinding::inflate, MsgNotifyModel::class.java) {

    /**
     * Full list from the last successful load. Index 0 is the switch for all apps. This list, not
     * the filtered one, is what gets saved.
     */
    private val items = ArrayList<NotifyItem>()
    /**
     * Backing list of the adapter, rebuilt by `filter` from entries of `items`. It holds the same
     * objects, not copies.
     */
    private val shown = ArrayList<NotifyItem>()

    override fun initView() {
        super.initView()
        setTitleText(R.string.notify_types_other_text)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = object : BaseBindingAdapter<NotifyItem, SwitchItemBinding>(shown) {
            override fun createBinding(parent: ViewGroup, viewType: Int): SwitchItemBinding =
                SwitchItemBinding.inflate(layoutInflater, parent, false)

            override fun onBindItem(binding: SwitchItemBinding, item: NotifyItem, position: Int) {
                binding.titleText.text = item.title
                if (item.icon != null) binding.iconView.setImageDrawable(item.icon)
                // The old listener is removed first. Otherwise setting `isChecked` on a recycled
                // row would fire the previous item's listener and save a wrong state.
                binding.toggleSwitch.setOnCheckedChangeListener(null)
                binding.toggleSwitch.isChecked = item.isOpen
                // Single apps follow the switch of the whole group.
                val all = items.firstOrNull()
                // Enabled if this row is the master row, if the master is open, or if `items` is
                // empty (then `all` is null and null != false). Example: master closed, row "Mail"
                // gives false || false, so it is disabled.
                binding.toggleSwitch.isEnabled = item === all || all?.isOpen != false
                binding.toggleSwitch.setOnCheckedChangeListener { _, checked ->
                    item.isOpen = checked
                    viewModel.saveAppNotifyItemCacheJson(items)
                    // Only the master row's change rebinds every row, which updates their enabled
                    // state. Posting defers the rebind until after this listener returns.
                    if (item === all) binding.root.post { this.notifyDataSetChanged() }
                }
            }
        }
        // Every edit refilters; null text counts as empty and shows everything.
        binding.input.doAfterTextChanged { filter(it?.toString() ?: "") }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Only Success states replace the list; loading and error states leave the current
            // rows as they are.
            viewModel.appNotifyFlow.collect { state ->
                if (state is UiStateResult.Success<*>) {
                    items.clear()
                    (state.result as? List<*>)?.filterIsInstance<NotifyItem>()?.let { items.addAll(it) }
                    // The current search text is applied again, so a reload keeps the filter.
                    filter(binding.input.text.toString())
                }
            }
        }
        // The request goes out after the collector has been launched, so its result goes through
        // the collector above.
        viewModel.getAppNotifyItem()
    }

    override fun getTitleBarViewId(): Int = binding.title.root.id

    private fun filter(text: String) {
        shown.clear()
        // Index 0 always passes, and the match ignores case. Example: items [all, "Chat", "Mail"]
        // with text "ma" gives [all, "Mail"].
        shown.addAll(items.filterIndexed { index, item -> index == 0 || text.isEmpty() || item.title.contains(text, true) })
        // Because index 0 always passes, the footer appears only when `items` itself is empty.
        binding.footer.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        binding.list.adapter?.notifyDataSetChanged()
    }
}
