/*
 * Builds the watch help-center screen: initData turns groups of string-array resources into
 * collapsible sections kept in allItems, and the search box filters their child titles into one
 * combined section. displayItems is the single list the outer RecyclerView adapter reads, so
 * initData and filterItems refill it in place and then call notifyDataSetChanged. Each section row
 * nests its own RecyclerView of child rows. Tapping a child builds a URL from Global settings and
 * hands it to the hosting HelpCenterActivity. The search box, the clear icon and keyboard-hide
 * events all feed filterItems or focus handling.
 */
package com.zaldevel.agmnexus.ui.user.help

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.expansion.hide
import com.zaldevel.agmnexus.expansion.isFragmentLightMode
import com.zaldevel.agmnexus.expansion.isMiui
import com.zaldevel.agmnexus.expansion.show
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.user.HelpCenterActivity
import com.zaldevel.agmnexus.ui.user.QuestionFeedbackActivity
import com.zaldevel.agmnexus.ui.user.bean.HelpCenterBean
import com.zaldevel.agmnexus.ui.user.bean.HelpCenterItemBean
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.viewmodel.SportModel
import databinding.FragmentHelpWatchBinding
import app.ui.binding.IconTextBinding
import app.ui.binding.ImageListBinding
import androidx.viewbinding.ViewBinding

class HelpWatchFragment : HiltWatchHelpFragment<FragmentHelpWatchBinding, SportModel>(FragmentHelpWatchBinding::inflate, SportModel::class.java), View.OnClickListener {
    private val tag = HelpWatchFragment::class.java.simpleName
    /**
     * Handed by reference to createAdapter in initView, so its contents are replaced with
     * clear/addAll and never with a new list. Whichever of initView or initData runs first, the
     * adapter ends up reading the filled list.
     */
    private val displayItems: MutableList<HelpCenterBean> = ArrayList()
    /**
     * Full set of sections, filled once in initData; searching only reads it.
     */
    private val allItems: MutableList<HelpCenterBean> = ArrayList()
    /**
     * Holds at most one bean, the combined search section, and is rebuilt on each non-empty query.
     */
    private val searchResults: MutableList<HelpCenterBean> = ArrayList()

    /**
     * Empty input restores every section. Otherwise children from all sections whose title
     * contains the input, ignoring case, are gathered into one section. For example, "sync"
     * matching one child in each of two sections gives a single status_search section with those
     * two children.
     */
    private fun filterItems(inputString: String) {
        LogManager.info(tag, "emit input string = $inputString;input is empty ? ${inputString.isEmpty()}")
        if (inputString.isEmpty()) {
            binding.rvHelpCenter.show()
            binding.tvSearchNoData.hide()
            displayItems.clear()
            displayItems.addAll(allItems)
        } else {
            searchResults.clear()
            val searchChildren: MutableList<HelpCenterItemBean> = ArrayList()
            for (parentBean in allItems) {
                for (childBean in parentBean.itemList) {
                    if (childBean.title.contains(inputString, true)) {
                        searchChildren.add(childBean)
                    }
                }
            }
            // The section is added even when nothing matched; in that case the list is hidden and
            // tvSearchNoData is shown instead.
            searchResults.add(HelpCenterBean(0, getString(R.string.status_search), searchChildren))
            if (searchChildren.isNotEmpty()) {
                binding.rvHelpCenter.show()
                binding.tvSearchNoData.hide()
            } else {
                binding.rvHelpCenter.hide()
                binding.tvSearchNoData.show()
            }
            displayItems.clear()
            displayItems.addAll(searchResults)
        }
        // One refresh covers both branches, since both replace the contents of displayItems.
        binding.rvHelpCenter.adapter?.notifyDataSetChanged()
    }

    /**
     * The result has the form baseUrl + webUrl + "?language=<lang>&skin=<mode>&appName=<name>".
     * skin is 1 when the fragment is not in light mode and 0 otherwise. The cast below throws
     * ClassCastException unless the host activity is a HelpCenterActivity.
     */
    private fun openHelpPage(webTitle: String, webUrl: String, trackId: Int) {
        val baseUrl = Global.getWebBaseUrl()
        val language = Global.getLanguage()
        val mode = if (!isFragmentLightMode()) 1 else 0
        val appName: String = getString(R.string.app_name_watch)
        val urlParams = baseUrl + webUrl + "?language=$language&skin=$mode&appName=$appName"

        (requireActivity() as HelpCenterActivity).openWebPage(webTitle, urlParams, trackId)
    }

    /**
     * Outer adapter with one row per section: a header with a toggle arrow, plus a nested list of
     * that section's children.
     */
    private fun createAdapter(itemList: List<HelpCenterBean>): BaseBindingAdapter<HelpCenterBean, ImageListBinding> {
        return object : BaseBindingAdapter<HelpCenterBean, ImageListBinding>(itemList) {
            override fun onBindItem(binding: ImageListBinding, parentBean: HelpCenterBean, parentPosition: Int) {
                convertItem(binding as ImageListBinding, parentBean as HelpCenterBean, parentPosition)
            }

            fun convertItem(binding: ImageListBinding, parentBean: HelpCenterBean, parentPosition: Int) {
                binding.labelName.text = parentBean.title
                // Visibility and arrow icon are set from isShow on every bind, so recycled rows
                // show the state of the bean they now hold.
                if (parentBean.isShow) {
                    binding.listView.show()
                    binding.iconImage.setImageResource(R.drawable.bt_watch_arrow_up_ic)
                } else {
                    binding.listView.hide()
                    binding.iconImage.setImageResource(R.drawable.bt_watch_arrow_down_ic)
                }
                // Tapping the arrow shows or hides the child list at once and flips isShow on the
                // matching entry in displayItems. The full refresh waits until the arrow animation
                // ends, so the new arrow icon is applied after it finishes rotating.
                binding.iconImage.setOnClickListener { view ->
                    val activity = requireActivity()
                    if (parentBean.isShow) {
                        binding.listView.hide()
                    } else {
                        binding.listView.show()
                    }
                    val animation = AnimationUtils.loadAnimation(activity, R.anim.image_arrow_anim)
                    // Finds the entry by list lookup, so the flag is flipped on the item the
                    // adapter binds from.
                    val index = displayItems.indexOf(parentBean)
                    displayItems[index].isShow = !parentBean.isShow
                    // Keeps the arrow in its end pose until the refresh rebinds it with the right
                    // icon.
                    animation.fillAfter = true
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) = Unit

                        override fun onAnimationRepeat(animation: Animation?) = Unit

                        override fun onAnimationEnd(animation: Animation?) {
                            // Qualified so it reaches the fragment's binding, not the row binding
                            // that shadows it here.
                            this@HelpWatchFragment.binding.rvHelpCenter.adapter?.notifyDataSetChanged()
                        }
                    })
                    binding.iconImage.startAnimation(animation)
                }
                // A new layout manager and child adapter are attached each time the row is bound,
                // so the nested list always reflects this parentBean.
                binding.listView.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    setHasFixedSize(true)
                    adapter = object : BaseBindingAdapter<HelpCenterItemBean, IconTextBinding>(parentBean.itemList) {
                        override fun onBindItem(binding: IconTextBinding, childBean: HelpCenterItemBean, childPosition: Int) {
                            convertItem(binding as IconTextBinding, childBean as HelpCenterItemBean, childPosition)
                        }

                        override fun createBinding(parent: ViewGroup, viewType: Int): IconTextBinding {
                            return IconTextBinding.inflate(layoutInflater, parent, false)
                        }

                        fun convertItem(binding: IconTextBinding, childBean: HelpCenterItemBean, childPosition: Int) {
                            binding.subtitleText.text = childBean.title
                            // The section title, not the child title, becomes the web page title.
                            binding.root.setOnClickListener { view -> openHelpPage(parentBean.title, childBean.url, childBean.trackId) }
                        }
                    }
                }
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ImageListBinding {
                return ImageListBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    // Index 0 of the title array is the section title; the remaining entries map to url/track index - 1.
    private fun buildSection(titleArrayId: Int, linkArrayId: Int, trackArrayId: Int, connectParentPosition: Int = -1): HelpCenterBean {
        // Example: titles [S, A, B, C] with connectParentPosition 2 gives section S with children
        // A (links[0]) and C (links[2]). B is skipped, and each child keeps its title index as its
        // id.
        val titles = resources.getStringArray(titleArrayId)
        val links = resources.getStringArray(linkArrayId)
        val trackArrays = resources.getStringArray(trackArrayId)
        var parentBean: HelpCenterBean? = null
        val children = ArrayList<HelpCenterItemBean>()
        titles.forEachIndexed { childIndex, childTitle ->
            when (childIndex) {
                0 -> {
                    // Children are appended to this bean's own itemList, which replaces the list
                    // passed to the constructor.
                    parentBean = HelpCenterBean(0, childTitle, children).apply { itemList = arrayListOf() }
                }
                connectParentPosition -> {
                    // this entry is left out of the section
                }
                else -> {
                    val link = links[childIndex - 1]
                    // Each track entry must parse as an Int, or toInt throws
                    // NumberFormatException.
                    val trackId = trackArrays[childIndex - 1].toInt()
                    val childBean = HelpCenterItemBean(childIndex, childTitle, false, link, trackId, null)
                    parentBean?.itemList?.add(childBean)
                }
            }
        }
        // The title array must have at least one entry, or parentBean stays null and !! throws.
        return parentBean!!
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Re-runs the filter on the current text rather than erasing it; the only other
            // effects are dropping focus and hiding the keyboard.
            binding.clearIcon.id -> {
                binding.searchInput.clearFocus()
                KeyboardUtils.hideSoftInput(requireActivity())
                filterItems(binding.searchInput.text.toString().trim())
            }

            // The title text opens the question feedback screen.
            binding.titleText.id -> {
                startActivity(Intent(requireActivity(), QuestionFeedbackActivity::class.java))
            }
        }
    }

    override fun initData() {
        super.initData()
        allItems.clear()
        allItems.add(buildSection(R.array.help_guide_title, R.array.help_guide_url, R.array.help_guide_trackId))

        // On MIUI the skip position is -1, which matches no index, so every entry is kept;
        // elsewhere entry 2 is left out.
        allItems.add(buildSection(R.array.help_secret_title, R.array.help_secret_url, R.array.help_secret_trackId, if (isMiui()) -1 else 2))

        allItems.add(buildSection(R.array.help_equations_title, R.array.help_equations_url, R.array.help_equations_trackId))

        allItems.add(buildSection(R.array.help_sport_title, R.array.help_sport_url, R.array.help_sport_trackId))

        allItems.add(buildSection(R.array.help_sleep_title, R.array.help_sleep_url, R.array.help_sleep_trackId))

        allItems.add(buildSection(R.array.help_sync_title, R.array.help_sync_url, R.array.help_sync_trackId))

        allItems.add(buildSection(R.array.help_data_title, R.array.help_data_url, R.array.help_data_trackId))

        allItems.add(buildSection(R.array.help_blue_title, R.array.help_blue_url, R.array.help_blue_trackId))

        allItems.add(buildSection(R.array.help_blood_pressure_title, R.array.help_blood_pressure_url, R.array.help_blood_pressure_trackId))

        allItems.add(buildSection(R.array.help_feature_title, R.array.help_feature_url, R.array.help_feature_trackId))

        // Replaces whatever the adapter was showing with the full section list.
        displayItems.clear()
        displayItems.addAll(allItems)

        // Logs the whole built structure as JSON.
        val json = GsonUtils.toJson(allItems)
        LogUtils.iTag(tag, "config json = $json")

        binding.rvHelpCenter.adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        super.initView()
        // Routes clicks on both views to onClick.
        bindDebouncedClick(this, binding.clearIcon, binding.titleText)

        binding.searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit; the text is trimmed first, so input made only of spaces
                    // restores the full list.
                    filterItems(binding.searchInput.text.toString().trim())
                }
            }
        )

        binding.rvHelpCenter.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            setHasFixedSize(true)
            // The adapter is bound to displayItems itself, which is why other methods only mutate
            // that list.
            adapter = createAdapter(displayItems)
        }

        // 注册键盘状态监听器
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { getKeyboardChance(it) }
    }

    /**
     * A height of 0 is taken to mean the keyboard has closed, and the search box then gives up
     * focus.
     */
    private fun getKeyboardChance(height: Int) {
        LogManager.info(tag, "keyboard chance height is $height")
        if (height == 0) {
            binding.searchInput.clearFocus()
        }
    }

    override fun onDestroyView() {
        // The listener touches binding, so it is removed before the view is torn down.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

}
