/*
 * Shows a searchable, letter-indexed list of regions parsed from a string-array resource and
 * returns the tapped region to the caller as an activity result. initData reads the preselected
 * region and a mode flag from the launching intent and loads the list. onCreate then finds the
 * views and calls setupListeners, which sorts the list, builds the adapter and wires the side bar
 * and the debounced search field. Each search rebuilds a filtered, sorted list and refreshes the
 * adapter, the side bar letters and the empty view. The companion offers static lookups over the
 * same resource, so callers can resolve codes without opening the screen.
 */
package com.zaldevel.agmnexus.ui.region

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.ui.region.ActivityRegionSettingBinding
import com.zaldevel.agmnexus.ui.view.SideBar
import com.zaldevel.agmnexus.utils.PinyinUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import java.util.Locale

/**
 * 地区选择页
 */
@AndroidEntryPoint
class SelectRegionActivity : Hilt_SelectRegionActivity<ActivityRegionSettingBinding, BaseViewModel>(
    ActivityRegionSettingBinding::inflate,
    BaseViewModel::class.java
) {

    companion object {
        private var requestCode: Int = 101

        fun getRequestCodeValue(): Int {
            return requestCode
        }

        /**
         * Re-reads and re-parses the whole resource array on every call. Returns the name of the
         * first entry whose ISO code and area code both match exactly, or an empty string when
         * none matches.
         */
        fun getRegionName(countryCode: String, areaCode: String): String {
            val regionArray = BaseApplication.getAppContext().resources.getStringArray(R.array.country_code)
            val regions = parseRegions(regionArray)
            if (regions.isNotEmpty()) {
                for (i in 0 until regions.size) {
                    val regionBean = regions[i]
                    if (regionBean.countryIsoCode == countryCode && regionBean.areaCode == areaCode) {
                        return regionBean.name
                    }
                }
            }
            return ""
        }

        /**
         * True only for the four exact pairs below. The comparison is case-sensitive, so "CN" with
         * "86" gives false.
         */
        fun isGreaterChina(countryCode: String, areaCode: String): Boolean {
            return ("86" == areaCode && "cn" == countryCode) || ("852" == areaCode && "hk" == countryCode) || ("853" == areaCode && "mo" == countryCode) || ("886" == areaCode && "tw" == countryCode)
        }

        /**
         * Each non-empty entry is split on underscores, and trailing empty pieces are dropped.
         * Only entries with exactly three pieces become a RegionBean, so "a_b_c_" is kept and
         * "a_b" is skipped without error.
         */
        fun parseRegions(array: Array<String>): MutableList<RegionBean> {
            val regionList: MutableList<RegionBean> = ArrayList()
            for (region in array) {
                if (!TextUtils.isEmpty(region)) {
                    val info = region.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (info.size == 3) {
                        // Copies the name into text because filterRegions searches on text, not
                        // name.
                        val regionBean = RegionBean(info[0], info[1], info[2]).apply {
                            text = name
                        }
                        // The index letter is the uppercased first character of the full spelling.
                        // Anything outside A–Z is grouped under "#".
                        val firstLetter =
                            PinyinUtils.getFullSpell(regionBean.name).substring(0, 1)
                                .uppercase(Locale.getDefault())
                        if (firstLetter.matches("[A-Z]".toRegex())) {
                            firstLetter.uppercase(Locale.getDefault()).also { regionBean.letters = it }
                        } else {
                            regionBean.letters = "#"
                        }
                        regionList.add(regionBean)
                    }
                }
            }
            return regionList
        }
    }

    private lateinit var recyclerView: RecyclerView
    private var comparator: RegionComparator? = null
    private lateinit var regionList: MutableList<RegionBean>
    private lateinit var adapter: SortAdapter
    private lateinit var letterHint: TextView
    private lateinit var sideBar: SideBar
    private lateinit var containerLayout: LinearLayout
    private lateinit var searchInput: EditText
    private var selectedRegion: RegionBean? = null
    private lateinit var emptyView: ConstraintLayout

    private var textWatcher: TextWatcherImpl? = null

    private var isSettingCode: Boolean = false

    /**
     * Per-instance cache. An empty list means it is not loaded yet, so a resource that parses to
     * nothing is parsed again on each call.
     */
    private var cachedRegions: MutableList<RegionBean> = mutableListOf()
    override fun getTitleBarViewId(): Int {
        // Besides returning the title bar id, this applies the window-fit and ellipsize settings
        // as side effects.
        fitWindow(false)
        setEllipsize(false)
        return binding.titleBar.root.id
    }

    override fun initData() {
        intent.apply {
            // A missing extra yields null, and that null is passed to the adapter as the selected
            // region.
            selectedRegion = getSerializableExtra("key_region") as RegionBean?
            isSettingCode = getBooleanExtra("key_is_setting_code", false)
        }
        regionList = getRegionList()
    }

    fun getRegionList(): MutableList<RegionBean> {
        // Returns the cached list itself rather than a copy, so the in-place sort in initList also
        // reorders the cache.
        if (cachedRegions.isNotEmpty()) return cachedRegions
        val regionArray = BaseApplication.getAppContext().resources.getStringArray(R.array.country_code)
        cachedRegions = parseRegions(regionArray)
        return cachedRegions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupListeners()
    }

    protected fun initViews() {
        val title = getString(R.string.account_setting_choose_region)
        setTitleText(title)
        containerLayout = findViewById(R.id.ll_background)
        recyclerView = findViewById(R.id.rv_region)
        sideBar = findViewById(R.id.sideBar)
        letterHint = findViewById(R.id.tv_scroll_letter)
        searchInput = findViewById(R.id.et_search)
        emptyView = findViewById<ConstraintLayout>(R.id.cons_empty)
    }

    protected fun setupListeners() {
        if (comparator == null) {
            comparator = RegionComparator()
        }

        // Hides this container when the screen is opened in setting-code mode.
        containerLayout.visibility = if (isSettingCode) View.GONE else View.VISIBLE

        // regionList must already be set by initData, or the lateinit read in initList throws.
        initList()

        searchInput.filters = arrayOf(EmojiInputFilter(), NewlineInputFilter())

        // Kept in a field so onDestroy can detach it from the search field.
        textWatcher = object : TextWatcherImpl() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)
                filterRegions(text)
            }
        }
        searchInput.addTextChangedListener(textWatcher)

        sideBar.visibility =
            if (isChineseOrEnglishLocale()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // textWatcher is only non-null after setupListeners has run, so searchInput is initialised
        // whenever this branch reads it.
        if (textWatcher != null) {
            searchInput.removeTextChangedListener(textWatcher)
            textWatcher = null
        }
        super.onDestroy()
    }

    private fun isChineseOrEnglishLocale(): Boolean {
        val currentLang = Locale.getDefault().language
        // Compares language codes only, so any Chinese or English variant counts, such as zh_TW or
        // en_GB.
        return TextUtils.equals(currentLang, Locale.CHINA.language) || TextUtils.equals(
            currentLang,
            Locale.ENGLISH.language
        )
    }

    private fun filterRegions(filterStr: String) {
        var filteredList: MutableList<RegionBean> = ArrayList()
        // An empty query shows everything. filteredList then is regionList itself, so the sort
        // below reorders the shared list.
        if (TextUtils.isEmpty(filterStr)) {
            filteredList = regionList
        } else {
            for (region in regionList) {
                val name = region.text!!
                // Four rules, any of which keeps a region. The name contains the query, ignoring
                // case. The initials start with the query exactly as typed, or ignoring case. The
                // area code contains the query. For example, "86" matches area codes 86 and 886.
                if (name.uppercase(Locale.getDefault()).contains(filterStr.uppercase(Locale.getDefault())) || PinyinUtils.getFirstSpell(
                        name
                    ).startsWith(filterStr)
                    || PinyinUtils.getFirstSpell(name)
                        .lowercase(Locale.getDefault()).startsWith(filterStr.lowercase(Locale.getDefault()))
                    || region.areaCode
                        .uppercase(Locale.getDefault()).contains(filterStr.uppercase(Locale.getDefault()))
                ) {
                    filteredList.add(region)
                }
            }
        }

        Collections.sort(filteredList, comparator)
        adapter.setRegions(filteredList)
        // With no results the side bar keeps its old letters, but it is hidden two lines below.
        if (filteredList.isNotEmpty()) {
            val letters: MutableList<String> = ArrayList()
            // Deduplicates letters in order of first appearance, which follows the sorted order
            // the side bar displays.
            for (item in filteredList) if (!letters.contains(item.letters)) letters.add(item.letters)
            sideBar.setSideData(letters.toTypedArray<String>())
        }
        emptyView.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
        sideBar.visibility = if (filteredList.isEmpty() || !isChineseOrEnglishLocale()) View.GONE else View.VISIBLE
    }

    private fun initList() {
        val layoutManager = LinearLayoutManager(this)

        recyclerView.layoutManager = layoutManager
        Collections.sort(regionList, comparator)
        adapter = SortAdapter(this, regionList)
        adapter.setSelectedRegion(selectedRegion)
        recyclerView.adapter = adapter

        sideBar.setTextView(letterHint)
        val value = TypedValue()
        theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)
        ContextCompat.getColor(
            applicationContext,
            value.resourceId
        )
        sideBar.setOnTouchingLetterChangedListener(
            object : SideBar.OnTouchingLetterChangedListener {
                override fun onTouchingLetterChanged(s: String) {
                    // Passes the character code of the touched letter. A negative position means
                    // no section starts with it, so nothing scrolls.
                    val position = adapter.getPositionForLetter(s[0].code)
                    if (position >= 0) layoutManager.scrollToPositionWithOffset(position, 0)
                }
            })

        adapter.setItemClickListener(object : SortAdapter.OnItemClickListener {
            override fun onItemClick(
                item: Any?,
                position: Int
            ) {
                finishWithRegion(item as RegionBean, position)
            }
        })
    }

    private fun finishWithRegion(
        item: RegionBean,
        position: Int
    ) {
        // The result uses the same "key_region" key that initData reads, so a caller can pass it
        // back in to preselect the region.
        val data = Intent()
        data.putExtra("key_region", item)
        setResult(RESULT_OK, data)
        finishAfterTransition()
    }
}
