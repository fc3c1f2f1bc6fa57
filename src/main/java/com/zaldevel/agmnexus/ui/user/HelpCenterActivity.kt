/*
 * Hosts two help fragments in a ViewPager2 with a linked tab strip, and closes with a transition
 * when the title text is tapped. initView creates both fragments, adds their titles in the same
 * order, and sets the adapter that serves them. It then attaches TabLayoutMediator so that tab i
 * shows tabTitles[i]. Swiping is turned off and the tab strip is hidden, so the user can't switch
 * pages by touch.
 */
package com.zaldevel.agmnexus.ui.user

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.TabPagerBinding
import com.zaldevel.agmnexus.expansion.finishWithTransition
import com.zaldevel.agmnexus.ui.user.help.HelpRingFragment
import com.zaldevel.agmnexus.ui.user.help.HelpWatchFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class HelpCenterActivity : Hilt_HelpCenterActivity<TabPagerBinding, BaseViewModel>(
    TabPagerBinding::inflate,
    BaseViewModel::class.java
),
    View.OnClickListener {

    private lateinit var helpWatchFragment: HelpWatchFragment
    private lateinit var helpRingFragment: HelpRingFragment
    private val TAG = HelpCenterActivity::class.java.simpleName
    /**
     * Kept in step with fragments, so fragments[i] is titled tabTitles[i].
     */
    private val tabTitles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun initData() {
        super.initData()

    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.title_help_center)
        setOnClickListeners(this, binding.titleText)
        helpWatchFragment = HelpWatchFragment()
        helpRingFragment = HelpRingFragment()
        fragments.add(helpWatchFragment)
        fragments.add(helpRingFragment)
        tabTitles.add("手表/手环")
        tabTitles.add("戒指")
        binding.viewPager.isUserInputEnabled = false
        //设置适配器
        binding.viewPager.adapter = ViewPagerAdapter(this, fragments)
        // A limit equal to the page count keeps both pages created and alive while off screen.
        binding.viewPager.offscreenPageLimit = fragments.size//预加载
        //关联TabLayout与ViewPager
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // The mediator stays attached but the tabs are hidden. Together with the swipe lock,
        // neither a swipe nor a tab tap can change the page.
        binding.tabLayout.visibility = View.GONE
    }

    override fun getTitleBarViewId(): Int {
        return binding.dividerView.id
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleText.id -> finishWithTransition()
        }
    }

    /**
     * Serves the fragment list passed in, one page per entry.
     */
    inner class ViewPagerAdapter(fa: FragmentActivity, private val tabs: List<Fragment>) :
        FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = tabs.size

        /**
         * Returns the prebuilt instances rather than making new ones, so each position maps
         * straight onto the list.
         */
        override fun createFragment(position: Int): Fragment = tabs[position]
    }

}
