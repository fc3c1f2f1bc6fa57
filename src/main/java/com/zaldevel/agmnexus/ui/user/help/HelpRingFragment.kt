/*
 * Builds a searchable list of collapsible help sections from string-array resources and opens a
 * tapped entry's page through the hosting HelpCenterActivity. initData fills allItems with ten
 * sections and copies them into displayList. The outer adapter created in initView reads
 * displayList. search rebuilds displayList in place: with empty input it holds every section,
 * otherwise it holds one synthetic section of matching entries. Tapping a section's icon flips
 * that bean's isShow flag and refreshes the list once the flip animation ends. Tapping an entry
 * passes its section title, relative url and track id to openWebPage, which adds language, skin
 * and app-name query parameters.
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
import androidx.viewbinding.ViewBinding
import app.ui.binding.IconTextBinding
import app.ui.binding.ImageListBinding
import app.ui.binding.SearchListBinding2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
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

class HelpRingFragment : HiltRingHelpFragment<SearchListBinding2,SportModel>(
    HelpRingFragmentBindingFactory,
    SportModel::class.java
),View.OnClickListener {
    private val TAG = HelpRingFragment::class.java.simpleName

    /**
     * The list instance held by the outer adapter. It is only cleared and refilled, never
     * reassigned, so the adapter always sees its current contents.
     */
    private val displayList = arrayListOf<HelpCenterBean>()

    /**
     * Every section built by initData. The same bean objects also sit in displayList, so toggling
     * isShow through displayList changes them here too.
     */
    private val allItems = arrayListOf<HelpCenterBean>()

    /**
     * Holds at most one section, rebuilt on each non-empty search.
     */
    private val searchResults = arrayListOf<HelpCenterBean>()

    /**
     * Matching ignores case and checks entry titles only, never section titles. For example, input
     * "band" with entries "Band pairing" and "Reset band" in different sections gives one section
     * holding both entries in section order.
     */
    private fun search(input: String) {
        LogManager.info(TAG, "emit input string = $input;input is empty ? ${input.isEmpty()}")
        if (input.isEmpty()) {
            binding.itemList.show()
            binding.subtitleText.hide()
            displayList.clear()
            displayList.addAll(allItems)
        }else{
            searchResults.clear()
            val items = ArrayList<HelpCenterItemBean>()
            allItems.forEach {
                it.itemList.forEach { itemBean ->
                    if (itemBean.title.contains(input, ignoreCase = true)) {
                        items.add(itemBean)
                    }
                }
            }
            // The result section is added even when nothing matched; the visibility switch below
            // then shows subtitleText instead of the list.
            searchResults.add(HelpCenterBean(0,getString(R.string.about_search_tip),items))
            if (items.isNotEmpty()) {
                binding.itemList.show()
                binding.subtitleText.hide()
            }else{
                binding.itemList.hide()
                binding.subtitleText.show()
            }
            displayList.clear()
            displayList.addAll(searchResults)
        }
        // Refreshes the whole list because its contents can be fully replaced.
        binding.itemList.adapter?.notifyDataSetChanged()
    }

    /**
     * Each outer row shows a section title, a fold icon and a nested list of that section's
     * entries, which is visible only while the bean's isShow is true.
     */
    private fun createAdapter(list: ArrayList<HelpCenterBean>): BaseBindingAdapter<HelpCenterBean, ViewBinding> {
        return object : BaseBindingAdapter<HelpCenterBean, ViewBinding>(list) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ImageListBinding {
                return ImageListBinding.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(binding: ViewBinding, item: HelpCenterBean, position: Int) {
                val v = binding as ImageListBinding
                val t: HelpCenterBean = item
                v.labelName.text = item.title
                if (item.isShow) {
                    v.listView.show()
                    v.iconImage.setImageResource(R.drawable.unfolded_ic)
                } else {
                    v.listView.hide()
                    v.iconImage.setImageResource(R.drawable.folded_ic)
                }
                // The nested list is shown or hidden at once, but the icon picture is only swapped
                // when the whole adapter rebinds after the flip animation ends.
                v.iconImage.setOnClickListener {
                    val activity = this@HelpRingFragment.requireActivity()
                    if (t.isShow) {
                        v.listView.hide()
                    }else{
                        v.listView.show()
                    }
                    val getAnimation = AnimationUtils.loadAnimation(activity, R.anim.image_flip_y)
                    // Looks up the bean by equality in displayList and writes the toggled flag
                    // there.
                    val indexOf = displayList.indexOf(t)
                    displayList[indexOf].isShow = !t.isShow
                    // Keeps the icon at the animation's end frame until the rebind redraws it.
                    getAnimation.fillAfter = true
                    getAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {
                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            this@HelpRingFragment.binding.itemList.adapter?.notifyDataSetChanged()
                        }

                        override fun onAnimationRepeat(p0: Animation?) {
                        }

                    })
                    v.iconImage.startAnimation(getAnimation);
                }
                // A new layout manager and inner adapter are attached on every bind, built over
                // the section's own itemList.
                v.listView.let {list ->
                    list.layoutManager = LinearLayoutManager(requireActivity())
                    list.setHasFixedSize(true);
                    val _item = t.itemList
                    list.adapter = object : BaseBindingAdapter<HelpCenterItemBean, ViewBinding>(_item) {
                        override fun createBinding(parent: ViewGroup, viewType: Int): IconTextBinding {
                            return IconTextBinding.inflate(layoutInflater, parent, false)
                        }

                        override fun onBindItem(
                            binding: ViewBinding,
                            item: HelpCenterItemBean,
                            position: Int
                        ) {
                            val v = binding as IconTextBinding
                            val _item = item
                            v.subtitleText.text = _item.title
                            v.root.setOnClickListener {
                                // Passes the section title t.title as the page title, not the
                                // entry's own title.
                                openWebPage(t.title,_item.url,_item.trackId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the base URL, the relative url and a query string. For example, base B, url "p",
     * language L and dark mode give B + "p?language=L&skin=1&appName=" followed by the app name.
     */
    private fun openWebPage(webTitle: String, url: String, trackId: Int) {
        val baseUrl = Global.getWebBaseUrl()
        val lang = Global.getLanguage()
        // skin=1 selects the dark page style
        var type: Int
        if (!isFragmentLightMode()) {
            type = 1
        } else {
            type = 0
        }
        val url1 = baseUrl + url + "?language=" + lang + "&skin=" + type + "&appName=" + getString(R.string.app_name)
        val requireActivity1 = requireActivity()
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // HelpCenterActivity.
        val helpCenterActivity = requireActivity1 as HelpCenterActivity
        helpCenterActivity.openWebPage(webTitle, url1,trackId)


    }



    // The first title entry is the section header; entry i pairs with url/track entry i - 1.
    private fun buildSection(
        hintArrayId: Int,
        hintArrayUrlId: Int,
        hintArrayTrackId:Int,
        continueIndex: Int = -1
    ): HelpCenterBean {
        // The url and track arrays must have at least one entry fewer than the title array, or the
        // i - 1 lookups go out of bounds.
        val hintArray = resources.getStringArray(hintArrayId)
        val hintArrayUrl = resources.getStringArray(hintArrayUrlId)
        val hintArrayTrackId = resources.getStringArray(hintArrayTrackId)
        val items = arrayListOf<HelpCenterItemBean>()
        var bean: HelpCenterBean? = null
        // The default continueIndex of -1 never matches, so no entry is skipped. With titles [H,
        // A, B, C] and continueIndex 2, A gets url[0], B is skipped and C gets url[2].
        for (i in hintArray.indices) {
            val title = hintArray[i]
            if (i == 0) {
                bean = HelpCenterBean(0,title, items)
                // Replaces the list passed to the constructor, so entries go into this fresh list.
                bean.itemList = arrayListOf()
            }else{
                if(i == continueIndex){
                    continue
                }
                val url = hintArrayUrl[i - 1]
                // Throws NumberFormatException if a track entry is not an integer.
                val trackId = hintArrayTrackId[i - 1].toInt()
                // The entry id is its index in the title array, so ids stay unchanged when an
                // entry is skipped.
                val itemBean = HelpCenterItemBean(i,title, false, url,trackId)
                bean?.itemList?.add(itemBean)
            }
        }
        // An empty title array leaves bean null, and this throws.
        return bean!!
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // Hides the keyboard and runs the search again with the current trimmed text; the input
        // text itself is not changed.
        if(viewId == binding.clearIcon.id){
            binding.searchInput.clearFocus()
            KeyboardUtils.hideSoftInput(requireActivity())
            search(binding.searchInput.text.toString().trim())
        }else if(viewId == binding.titleText.id){
            startActivity(Intent(requireActivity(), QuestionFeedbackActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
        // Cleared first so that calling this again does not duplicate sections.
        allItems.clear()
        val restoreItem = buildSection(R.array.about_restore_item,R.array.about_restore_item_url,
            R.array.about_restore_tracking_item)
        allItems.add(restoreItem)
        val hintArray = buildSection(R.array.about_hint_item,R.array.about_hint_item_url,
            R.array.about_hint_tracking_item,if (isMiui()) -1 else 2)
        allItems.add(hintArray)
        val contactArray = buildSection(R.array.about_contact_item,R.array.about_contact_item_url,
            R.array.about_contact_tracking_item
        )
        allItems.add(contactArray)
        val hintFarArray = buildSection(R.array.about_hint_far_item,R.array.about_hint_far_item_url,
            R.array.about_hint_far_tracking_item)
        allItems.add(hintFarArray)
        val hintBloodArray = buildSection(R.array.about_hint_blood_item,R.array.about_hint_blood_item_url,
            R.array.about_hint_blood_tracking_item)
        allItems.add(hintBloodArray)
        val guideArray = buildSection(R.array.about_home_item,R.array.about_home_item_url,
            R.array.about_home_tracking_item)
        allItems.add(guideArray)
        val packageArray = buildSection(R.array.about_package_item,R.array.about_package_item_url,
            R.array.about_package_tracking_item)
        allItems.add(packageArray)
        val notifyArray = buildSection(R.array.about_func_item,R.array.about_func_item_url,
            R.array.about_func_tracking_item)
        allItems.add(notifyArray)
        val manufactureArray = buildSection(R.array.about_tec_item,R.array.about_tec_item_url,
            R.array.about_tec_tracking_item)
        allItems.add(manufactureArray)
        val otherArray = buildSection(R.array.about_other_item,R.array.about_other_item_url,
            R.array.about_other_tracking_item)
        allItems.add(otherArray)
        // Copies allItems into displayList in place, so the adapter bound to displayList sees the
        // new sections.
        displayList.clear()
        displayList.addAll(allItems)
        LogUtils.iTag(TAG,"config json = ${GsonUtils.toJson(allItems)}")
        // The safe call does nothing if initView has not yet attached an adapter; the adapter then
        // reads the filled list when it is created.
        binding.itemList.adapter?.notifyDataSetChanged()
    }


    override fun initView() {
        super.initView()
        // Routes clicks from both views to onClick.
        bindDebouncedClick(this,binding.clearIcon,binding.titleText)
        binding.searchInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with trimmed text, so input made only of spaces counts as
                // empty and shows all sections.
                search(binding.searchInput.text.toString().trim())
            }

        })
        binding.itemList.let {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.setHasFixedSize(true);
            it.adapter = createAdapter(displayList)
        }
        // A height of 0 means the keyboard has closed, so focus leaves the search box.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height: Int ->
            LogManager.info(TAG, "keyboard chance height is $height")
            if (height == 0) {
                binding.searchInput.clearFocus()
            }
        }
    }

    override fun onDestroyView() {
        // Removes the keyboard listener registered against the same activity in initView before
        // the view goes away.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

}
