/*
 * Shows the world clock cities passed in through the "dev_data" extra, lets the user search them
 * or jump by letter, and returns the tapped city as the "result_data" extra. initData copies the
 * extra into allClocks, observes worldClockCityLiveData and asks the view model for the unfiltered
 * list. Each emission replaces displayedClocks in place, and the adapter reads that same list. A
 * search sets filtering and reloads with a keyword. Emptying the search box reloads with an empty
 * keyword.
 */
package com.zaldevel.agmnexus.ui.device.setting.worldclock

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.SideBarListBinding
import app.ui.binding.TextItemBinding
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.WorldClockBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Full city list for adding a world clock. Filtering clears when the search box empties.
 */
@AndroidEntryPoint
class AddWorldClockActivity :
    Hilt_AddWorldClockActivity<SideBarListBinding, DeviceModel>(
        SideBarListBinding::inflate, DeviceModel::class.java
    ),
    View.OnClickListener {
    private val mView get() = binding
    /**
     * Set before each load request and read by the observer: while true, the letter side bar is
     * hidden.
     */
    private var filtering: Boolean = false

    /**
     * The adapter holds this exact list, so it is only cleared and refilled. Assigning a new list
     * would leave the adapter showing stale rows.
     */
    private val displayedClocks: MutableList<WorldClockBean> = ArrayList()
    /**
     * The source list handed to every loadWorldClockCities call. It is filled once, in initData.
     */
    private val allClocks: MutableList<WorldClockBean> = ArrayList()

    private val loadingDialog: Dialog by lazy {
        DialogUtils.createTextDialog(this)
    }

    private fun createAdapter(): BaseBindingAdapter<WorldClockBean, TextItemBinding> {
        return object : BaseBindingAdapter<WorldClockBean, TextItemBinding>(displayedClocks) {
            override fun onBindItem(binding: TextItemBinding, item: WorldClockBean, pos: Int) {
                binding.messageView.text = item.cityName

                // Rows with a negative cityId get 20dp top padding instead of 5dp, which sets them
                // apart from ordinary city rows.
                if (item.cityId < 0) {
                    binding.messageView.setPadding(
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(20f),
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(5f)
                    )
                } else {
                    binding.messageView.setPadding(
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(5f),
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(5f)
                    )

                }

                ClickUtils.applyGlobalDebouncing(binding.root, 600L) {
                    // Taps on rows with cityId zero or below are ignored, so only positive ids are
                    // ever returned.
                    if (item.cityId <= 0) {
                        return@applyGlobalDebouncing
                    }

                    // The chosen bean is put on this activity's own intent, which then goes back
                    // as the result.
                    setResult(
                        RESULT_OK,
                        intent.putExtra("result_data", item)
                    )
                    finish()
                }
            }

            override fun createBinding(parent: ViewGroup, type: Int): TextItemBinding {
                return TextItemBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    private fun setupListeners() {
        setOnClickListeners(this, mView.image)
        mView.sideBar.setOnTouchingLetterChangedListener { letter ->
            ToastHelper.showToast(letter)

            // Scans for the first displayed row whose cityName equals the touched letter exactly
            // and scrolls it to the top with zero offset. If nothing matches, the list stays where
            // it is.
            for (index in displayedClocks.indices) {
                if (TextUtils.equals(displayedClocks[index].cityName, letter)) {
                    (mView.recyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(index, 0)
                    break
                }
            }
        }
        mView.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                // Blank or whitespace-only input still consumes the action but starts no search.
                if (!TextUtils.isEmpty(mView.searchInput.text.toString().trim())) {
                    search(mView.searchInput.text.toString().trim())
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mView.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the box restores the full list. Unlike search, no loading dialog is
                // shown here.
                if (s == null || s.isEmpty()) {
                    filtering = false

                    viewModel.loadWorldClockCities("", allClocks)
                }
            }
        })
    }

    private fun search(keyword: String) {
        // Both callers pass a trimmed, non-empty keyword, so in practice filtering becomes true
        // here.
        filtering = keyword.isNotEmpty()

        KeyboardUtils.hideSoftInput(mView.searchInput)

        loadingDialog.show()
        viewModel.loadWorldClockCities(keyword, allClocks)
    }

    override fun initData() {
        super.initData()

        try {
            // If the extra is missing or cannot be cast, the exception is caught and allClocks
            // stays empty. The initial load still runs and shows the empty view.
            allClocks.addAll((intent.getSerializableExtra("dev_data") as MutableList<WorldClockBean>))
            LogUtils.i("传入的数据：${GsonUtils.toJson(allClocks)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        viewModel.worldClockCityLiveData.observe(this) {
            // The dialog is dismissed before the null check, so a null result still closes it.
            if (loadingDialog.isShowing) {
                DialogUtils.scheduleDismiss(loadingDialog, 0)
            }

            if (it == null) return@observe

            // The side bar is shown only when AppUtils allows a letter index and the list is not a
            // search result.
            mView.sideBar.visibility =
                if (AppUtils.supportsLetterIndex(this) && !filtering) View.VISIBLE else View.GONE
            mView.searchBar.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

            displayedClocks.clear()
            displayedClocks.addAll(it)

            mView.recyclerView.adapter?.notifyDataSetChanged()
        }

        // Initial load: the empty keyword asks for the whole list.
        loadingDialog.show()
        viewModel.loadWorldClockCities("", allClocks)
    }

    override fun getTitleBarViewId(): Int = mView.titleBar.toolbar.id

    override fun initView() {
        super.initView()

        setTitleText(R.string.world_time)
        mView.searchBar.textView.text = getString(R.string.search)

        mView.recyclerView.run {
            layoutManager = LinearLayoutManager(this@AddWorldClockActivity)
            setHasFixedSize(true)
            adapter = createAdapter()
        }

        // 事件绑定
        setupListeners()
    }

    override fun onClick(v: View?) {
        // Tapping the search image behaves like the keyboard search action, using the trimmed
        // text.
        if (v?.id == mView.image.id) {
            val trim = mView.searchInput.text.toString().trim()

            if (!TextUtils.isEmpty(trim)) {
                search(trim)
            }
        }
    }

    companion object
}
