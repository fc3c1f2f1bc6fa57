/*
 * Shows three guide images in a looping pager and opens the home screen when the next button is
 * tapped. The image set depends on whether dark mode is on. A page listener keeps a three-dot
 * indicator in step with the pager. Tapping next starts HomeActivity, finishes this screen, then
 * asks ActivityHelper to finish all activities it tracks.
 */
package com.zaldevel.agmnexus.ui.guide

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.GuideBinding
import com.zaldevel.agmnexus.ui.HomeActivity
import com.zaldevel.agmnexus.ui.adapter.HolderFactory
import com.zaldevel.agmnexus.ui.adapter.ItemHolder
import com.zaldevel.agmnexus.ui.adapter.LoopPagerAdapter
import com.zaldevel.agmnexus.utils.ActivityHelper
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.ImageLoader

/**
 * 引导页：轮播展示引导图，点击按钮进入首页。
 */
class GuidePageActivity : BaseActivity<GuideBinding, BaseViewModel>({ layoutInflater -> GuideBinding.inflate(layoutInflater) }, BaseViewModel::class.java), View.OnClickListener {

    override fun initData() {
        super.initData()
        // Writes "1" under this key every time initData runs, without reading any earlier value.
        FitInfoStore.putInfo("user_is_login", "1")
    }

    override fun initView() {
        super.initView()
        setOnClickListeners(this, binding.nextButton)
        binding.titleText.text = (getString(R.string.guide_page_title) + getString(R.string.user_notice))
        val imageList: MutableList<Int>
        // Dark mode gets its own three guide images and light mode gets another three, so the page
        // count stays the same.
        if (AppUtils.isDarkMode(BaseApplication.getAppContext())) {
            imageList = arrayListOf(R.mipmap.guide_icon_new2, R.mipmap.guide_icon_new4, R.mipmap.guide_icon_new6)
        } else {
            imageList = arrayListOf(R.mipmap.guide_icon_new1, R.mipmap.guide_icon_new3, R.mipmap.guide_icon_new5)
        }

        val viewHolder = BannerViewHolder()
        val bannerAdapter = LoopPagerAdapter(imageList, HolderFactory<Int> { viewHolder }, false)
        bannerAdapter.attachTo(binding.viewPager)
        
        // The indicator count is fixed at 3 to match the three images in either list.
        binding.pageIndicator.setPageCount(3)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // If the pager reports a position of 3 or more, modulo 3 folds it back onto a dot,
                // so position 7 selects dot 1.
                binding.pageIndicator.setSelectedPage(position % 3)
            }


        })
        binding.viewPager.adapter = bannerAdapter
    }

    override fun getTitleBarViewId(): Int = binding.overlay.id

    // The holder keeps the ImageView found in createView, so bind can only show an image after
    // createView has run.
    inner class BannerViewHolder : ItemHolder<Int> {
        private var imageView: ImageView? = null

        override fun createView(context: Context): View {
            val view = LayoutInflater.from(context).inflate(R.layout.view_banner_item, null)
            imageView = view.findViewById(R.id.image_view)
            return view
        }

        override fun bind(context: Context, position: Int, data: Int?) {
            // Binding does nothing if no view has been created yet or the item is null.
            imageView?.let { imageView ->
                data ?: return

                // The item is a drawable resource id, loaded through ImageLoader with this
                // activity as its context.
                ImageLoader.with(this@GuidePageActivity).load(data).into(imageView)

            }
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.nextButton.id -> {
                val intent = Intent(this@GuidePageActivity, HomeActivity::class.java)
                startActivity(intent)
                // Finishing here means back cannot return to the guide once the home screen opens.
                finish()
                ActivityHelper.finishAllActivities()
            }
        }
    }

}
