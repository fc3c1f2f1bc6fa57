/*
 * Shows a swipeable banner of feedback images, passed in as a JSON list under the "data" extra.
 * Each image is drawn with rounded corners, and a circle indicator marks the current page.
 * initView parses the extra with Gson into images, then hands that list to an anonymous
 * MyBannerImageAdapter. That adapter's onBindView loads each item's payload through ImageLoader.
 * The abstract adapter only creates holders that wrap a full-size ImageView, and each subclass
 * must supply the binding.
 */
package com.zaldevel.agmnexus.ui.user

import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.reflect.TypeToken
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.ui.binding.BannerBinding2
import com.zaldevel.agmnexus.ui.adapter.FeedbackItem
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImgPreviewActivity :
    Hilt_ImgPreviewActivity<BannerBinding2, UserModel>(
        BannerBinding2::inflate,
        UserModel::class.java
    ) {

    companion object {}

    override fun initData() {
        super.initData()

    }

    /**
     * Set once in initView from the intent's JSON, then passed to the banner adapter.
     */
    private var images: List<FeedbackItem>? = null

    override fun initView() {
        super.initView()
        // The title is left empty, so only the images show.
        setTitleText("")

        // The TypeToken keeps the generic List<FeedbackItem> type, which Gson needs in order to
        // build FeedbackItem objects rather than plain maps.
        images = GsonUtils.fromJson(
            intent.getStringExtra("data"),
            object : TypeToken<List<FeedbackItem>>() {}.type
        )
        LogUtils.i("Preview data：$images")
        // Ties the banner to this activity's lifecycle before the adapter and indicator are set.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(object : MyBannerImageAdapter<FeedbackItem>(images) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: FeedbackItem?,
                    position: Int,
                    size: Int
                ) {
                    // Binding is skipped when either the holder or the item is null, and that page
                    // stays blank.
                    holder?.let {
                        data?.let {
                            // The item's payload is used as the image source, and the corner
                            // radius is 30 pixels.
                            ImageLoader.with(holder.itemView)
                                .load(it.payload)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                                .into(holder.imageView)
                        }

                    }
                }
            })
            .setIndicator(CircleIndicator(this))
    }

    override fun getTitleBarViewId(): Int {
        showBack = false
        // The back control is hidden, and the search icon id in the title bar is reported as the
        // title bar view.
        return binding.titleBar.searchIcon.id
    }

    /**
     * Abstract because onBindView is left to each caller. Only holder creation is shared here.
     */
    abstract class MyBannerImageAdapter<T>(mData: List<T>?) :
        BannerAdapter<T, BannerImageHolder>(mData) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
            /**
             * @description 注意这里返回的holder是包含ImageView的
             */
            val view = ImageView(parent.context)
            /**
             * @description 注意图片的宽高参数
             */
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // CENTER_INSIDE scales a large image down so it fits whole, and leaves a smaller image
            // at its own size, centered.
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return BannerImageHolder(view)
        }
    }
}
