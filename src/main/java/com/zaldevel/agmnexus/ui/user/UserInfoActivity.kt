/*
 * Builds four NumberPickers from the stored profile and shows one per page of a ViewPager. The
 * page title and the confirm label follow the current page through showPage, which both the
 * page-change listener and the buttons call. save reads the pickers by list index in the order
 * sex, birth year, height, weight. It then converts height and weight to imperial, stores the
 * profile, sends it with the goals and closes.
 */
package com.zaldevel.agmnexus.ui.user

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.UserInfoBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.user.bean.TargetBean
import com.zaldevel.agmnexus.ui.user.bean.UserBean
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * The first profile, one question a page: sex, year of birth, height (cm) and weight (kg). Confirm
 * turns to the next page and, on the last, stores the profile and sends it with the goals; cancel
 * turns back, or closes on the first page.
 */
@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<UserInfoBinding, UserModel>(
    UserInfoBinding::inflate,
    UserModel::class.java
), View.OnClickListener {

    private lateinit var user: UserBean
    private lateinit var pickers: List<NumberPicker>
    /**
     * Indexed by page, so this array must keep the same order and length as pickers.
     */
    private val titles = intArrayOf(R.string.user_info_sex, R.string.user_info_birth_year,
        R.string.personal_info_height, R.string.personal_info_weight)

    override fun initView() {
        user = UserBean().data
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // On the sex picker, value 0 is male, so a stored "1" maps to 0 and any other value to
        // female. The birth year is taken from the first four characters of birthDate. A missing
        // or unparsable year, height or weight falls back to the current year minus 30, 170 cm or
        // 60 kg.
        pickers = listOf(
            picker(0, 1, if (user.sex == "1") 0 else 1, arrayOf(getString(R.string.user_info_male), getString(R.string.user_info_female))),
            picker(year - 100, year, user.birthDate.take(4).toIntOrNull() ?: (year - 30)),
            picker(100, 250, user.height.toIntOrNull() ?: 170),
            picker(30, 200, user.weight.toIntOrNull() ?: 60)
        )
        binding.userInfoPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pickers.size
            // Each page object is the picker view itself, which instantiateItem both adds and
            // returns as its key.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pickers[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        binding.userInfoPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        binding.cancelButton.setText(R.string.user_info_back)
        setOnClickListeners(this, binding.cancelButton, binding.confirmButton)
        showPage(0)
    }

    /**
     * With no labels the picker shows plain numbers. Android requires labels to cover at least max
     * - min + 1 values. coerceIn clamps an out-of-range stored value, so a height of 300 shows as
     * 250.
     */
    private fun picker(min: Int, max: Int, current: Int, labels: Array<String>? = null) = NumberPicker(this).apply {
        minValue = min
        maxValue = max
        displayedValues = labels
        value = current.coerceIn(min, max)
    }

    private fun showPage(page: Int) {
        // When the page changes, setting currentItem fires onPageSelected, which calls showPage
        // again with the same page.
        binding.userInfoPager.currentItem = page
        binding.titleText.setText(titles[page])
        // On the last page the confirm button saves instead of moving on.
        binding.confirmButton.setText(if (page == pickers.size - 1) R.string.personal_info_save else R.string.user_info_next)
    }

    override fun onClick(v: View?) {
        val page = binding.userInfoPager.currentItem
        when (v?.id) {
            // Cancel closes the screen on the first page and goes back one page otherwise.
            binding.cancelButton.id -> if (page == 0) finish() else showPage(page - 1)
            binding.confirmButton.id -> if (page < pickers.size - 1) showPage(page + 1) else save()
        }
    }

    private fun save() {
        // Picker value 0 (male) is stored as "1" and value 1 as "0".
        user.sex = if (pickers[0].value == 0) "1" else "0"
        // Only the year is replaced and the rest of the date is kept: picking 1990 with
        // "2021-12-04" gives "1990-12-04".
        user.birthDate = pickers[1].value.toString() + user.birthDate.drop(4)
        user.height = pickers[2].value.toString()
        user.weight = pickers[3].value.toString()
        // Rounded to whole units: 175 cm / 2.54 = 68.9, which gives 69 in, and 60 kg * 2.2046 =
        // 132.3, which gives 132 lb.
        user.britishHeight = (pickers[2].value / 2.54).roundToInt().toString()
        user.britishWeight = (pickers[3].value * 2.2046).roundToInt().toString()
        user.saveData()
        // Sent with the stored goals, and the screen closes at once without waiting for a result.
        viewModel.inputUserInfo(user, TargetBean().data)
        finish()
    }
}
