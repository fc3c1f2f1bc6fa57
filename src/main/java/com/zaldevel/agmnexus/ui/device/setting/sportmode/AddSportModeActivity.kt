/*
 * Lets the user choose which sport modes are enabled, up to ten, with an optional search mode for
 * finding them. The list arrives through the "sport_data" intent extra and is held in items.
 * Tapping a row flips that WidgetBean's isEnable flag, and confirming returns items under
 * "sport_result_data" with RESULT_OK. The title bar's right view turns on searching: each text
 * change rebuilds filteredItems and points the adapter at it. Calling finish() while searching
 * leaves search mode and restores items, and only a later finish() closes the screen.
 */
package com.zaldevel.agmnexus.ui.device.setting.sportmode

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.ListPanelBinding
import app.ui.binding.ItemSportModeBinding
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.utils.SportTypeUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.WidgetBean
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale

/**
 * Both lists hold the same WidgetBean objects, so a toggle made on a search result also changes
 * the matching entry in items.
 */
@AndroidEntryPoint
class AddSportModeActivity : Hilt_AddSportModeActivity<ListPanelBinding, DeviceModel>(ListPanelBinding::inflate, DeviceModel::class.java), View.OnClickListener {

    /**
     * 是否处于搜索状态
     */
    private var searching = false

    /**
     * 列表适配器
     */
    private var adapter: BaseBindingAdapter<WidgetBean, ItemSportModeBinding>? = null

    /**
     * 运动方式数据
     */
    private var items: MutableList<WidgetBean> = ArrayList()

    /**
     * 筛选后的数据
     */
    private var filteredItems: MutableList<WidgetBean> = ArrayList()


    override fun initData() {
        super.initData()

        // If the extra is missing or is not a list, the cast throws and is caught here, and items
        // stays empty.
        try {
            @Suppress("UNCHECKED_CAST")
            items.addAll(intent.getSerializableExtra("sport_data") as MutableList<WidgetBean>)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        LogUtils.i("传入搜索运动排序的数据：" + GsonUtils.toJson(items))
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Header shows the enabled count against the fixed cap of ten, for example "(3/10)".
        binding.emptyView.text = "${getString(R.string.sport_mode_title)}（${countEnabled()}/10）"
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.setting_21)
        (getRightView() as? android.widget.ImageView)?.setImageResource(R.mipmap.ic_header_search)
        binding.searchBar.btnClear.text = getString(R.string.clear_all_)
        // The non-null assertion throws if the base class provides no right view.
        setOnClickListeners(this, getRightView()!!, binding.confirmButton)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@AddSportModeActivity)
            setHasFixedSize(true)
            // One adapter instance is shared by the RecyclerView and the field, so changes made
            // through the field show on screen.
            adapter = createAdapter().apply { this@AddSportModeActivity.adapter = this }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every edit, including the programmatic clear when search opens, refilters the list.
            override fun afterTextChanged(s: Editable?) {
                filterItems()
            }
        })
    }

    override fun finish() {
        // Back navigation and confirm both reach this method, so while searching it only restores
        // the normal layout and returns early.
        if (searching) {
            searching = false

            binding.confirmButton.visibility = View.VISIBLE
            getRightView()?.visibility = View.VISIBLE
            binding.topLayout.visibility = View.GONE
            binding.dividerView.visibility = View.GONE

            setTitleText(R.string.setting_21)
            KeyboardUtils.hideSoftInput(this)

            // Points the adapter back at the full list, undoing the swap made by filterItems.
            adapter?.data = items

            val size = adapter?.data?.size
            size?.let {
                // The search bar container is visible only when there are no rows, so it fills the
                // space of an empty list.
                binding.searchBar.container.visibility = if (it > 0) View.GONE else View.VISIBLE

                if (it > 0) {
                    binding.recyclerView.smoothScrollToPosition(0) // 回滚到第一项
                }
            }

            adapter?.notifyDataSetChanged()
            return
        }

        super.finish()
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            getRightView()?.id -> {
                searching = true
                binding.confirmButton.visibility = View.GONE
                getRightView()?.visibility = View.GONE
                binding.topLayout.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE

                setTitleText(R.string.search)
                // An empty query gives an empty filteredItems, so search mode opens with no rows
                // until the user types.
                binding.editText.setText("")
                filterItems()
            }
            /* 确认操作 */
            binding.confirmButton.id -> {
                // Writes the edited list back into the activity's own intent and returns that
                // intent as the result.
                intent.putExtra("sport_result_data", items as Serializable) // 待保存的运动方式
                setResult(RESULT_OK, intent)
                // The confirm button is hidden while searching, so this call always takes the
                // closing path.
                finish()
            }
        }
    }

    /**
     *  数量已选数量
     */
    private fun countEnabled(): Int {
        // Counts by walking the whole list, so every call is linear in the number of items.
        var enableCount = 0
        if (items.size > 0) {
            items.forEach {
                if (it.isEnable) enableCount++
            }
        }
        return enableCount
    }

    private fun createAdapter() = object : BaseBindingAdapter<WidgetBean, ItemSportModeBinding>(items) {

        override fun onBindItem(holder: ItemSportModeBinding, data: WidgetBean, position: Int) {
            bindItem(holder as ItemSportModeBinding, data as WidgetBean, position)
        }

        override fun createBinding(parent: ViewGroup, viewType: Int): ItemSportModeBinding {
            return ItemSportModeBinding.inflate(layoutInflater, parent, false)
        }

        fun bindItem(v: ItemSportModeBinding, item: WidgetBean, position: Int) {
            val cbGoal = v.cbGoal
            val iv = v.ivCheck
            val tv = v.tvName

            // The goal checkbox from the shared row layout is not used on this screen.
            cbGoal.visibility = View.GONE

            tv.setPadding(ConvertUtils.dp2px(12f), 0, 0, 0)
            tv.text = SportTypeUtils.getSportName(2, item.functionId.toString())

            // Enabled rows show the check image, while other rows use INVISIBLE so the name keeps
            // the same position.
            if (countEnabled() >= MAX_SELECTED_SIZE) { // 按最大数量设置状态
                if (item.isEnable) {
                    iv.visibility = View.VISIBLE
                    iv.setImageDrawable(ContextCompat.getDrawable(this@AddSportModeActivity, R.mipmap.ic_launch_page))
                } else {
                    iv.visibility = View.INVISIBLE
                }
            } else {
                if (item.isEnable) {
                    iv.visibility = View.VISIBLE
                    iv.setImageDrawable(ContextCompat.getDrawable(this@AddSportModeActivity, R.mipmap.ic_launch_page))
                } else {
                    iv.visibility = View.INVISIBLE
                }
            }

            // Blocks turning off the last enabled mode and blocks enabling an eleventh. For
            // example, with 10 enabled, tapping a disabled row only shows an error, while tapping
            // an enabled row drops the count to 9.
            ClickUtils.applySingleDebouncing(v.root) { view: View ->
                if (countEnabled() == 1 && item.isEnable) {
                    ToastHelper.showToast(getString(R.string.device_sport_mode_hint))
                } else {
                    if (countEnabled() == MAX_SELECTED_SIZE && !item.isEnable) {
                        ToastHelper.showResToast(R.string.error_4)
                    } else {
                        item.isEnable = !item.isEnable
                        this@AddSportModeActivity.binding.emptyView.text = "${getString(R.string.sport_mode_title)}(${countEnabled()}/10)"
                        // Rebinds every row so the header and check marks match the new count.
                        notifyDataSetChanged()
                    }
                }

                // In search mode the toggled item came from filteredItems, so its state is also
                // copied onto the entry in items with the same functionId.
                if (searching) {
                    syncEnabledStates()
                }
            }
        }
    }

    /**
     * 同步运动方式搜索结果至原总数据
     */
    private fun syncEnabledStates() {
        // Copies each filtered item's flag onto the first item in items with the same functionId,
        // using a nested scan.
        if (filteredItems.isNotEmpty()) {
            filteredItems.forEach { filteredItem ->
                for (sourceItem in items) {
                    if (filteredItem.functionId == sourceItem.functionId) {
                        sourceItem.isEnable = filteredItem.isEnable
                        break
                    }
                }
            }
        }
    }

    /**
     * 筛选运动方式
     */
    private fun filterItems() {
        // The list is cleared first, so a blank query leaves no results instead of showing
        // everything.
        filteredItems.clear()
        val searchText = binding.editText.text.toString().trim()

        // 文本输入框为空 不筛选
        if (!TextUtils.isEmpty(searchText)) {
            items.forEach { item ->
                val itemText = SportTypeUtils.getSportName(2, item.functionId.toString())

                // Matches either case-sensitively or after lowercasing both strings with
                // Locale.ROOT, so the query "run" matches the name "Running". Names that are empty
                // never match.
                if (itemText.isNotEmpty() && (itemText.contains(searchText) || itemText.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT)))) {
                    filteredItems.add(item)
                }
            }
        }

        // The adapter shares this list instance, so the next call's clear() also empties what is
        // on screen until notifyDataSetChanged runs.
        adapter?.data = filteredItems

        val size = adapter?.data?.size
        size?.let {
            binding.searchBar.container.visibility = if (size > 0) View.GONE else View.VISIBLE

            if (it > 0) {
                binding.recyclerView.smoothScrollToPosition(0) // 搜索结果 回滚到第一项
            }
        }

        adapter?.notifyDataSetChanged()
    }

    override fun getTitleBarViewId(): Int {
        // Gives the base class the view it should treat as the title bar.
        return binding.titleBar.titleLayout.id
    }

    companion object {
        /**
         * The header text writes "10" as a literal, so changing this cap needs that text changed
         * as well.
         */
        private const val MAX_SELECTED_SIZE = 10 // 最大选择数量
    }
}
