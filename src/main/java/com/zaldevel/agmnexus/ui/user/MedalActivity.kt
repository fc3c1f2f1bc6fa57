package com.zaldevel.agmnexus.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.NoInternetBinding
import app.ui.binding.ListPageBinding
import app.ui.binding.IconTextItemBinding2
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.MedalInfoResponse
import com.zaldevel.agmnexus.ui.adapter.BindingListAdapter
import com.zaldevel.agmnexus.ui.adapter.PlaceholderAdapter
import com.zaldevel.agmnexus.ui.user.bean.MedalItemBean
import com.zaldevel.agmnexus.ui.view.ViewForLayoutNoInternet
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.MedalLevelUtils
import com.zaldevel.agmnexus.viewmodel.UserModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen that asks UserModel for medal info, turns the reply into four medal groups in medalItems,
 * and shows them as a list of rows. Each row holds its own list of medal parts. When a finished
 * request does not carry the success code, the list is hidden and the no-internet view is shown.
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class MedalActivity : Hilt_MedalActivity<NoInternetBinding, UserModel>(NoInternetBinding::inflate,
    UserModel::class.java
), View.OnClickListener{
    private val logTag = MedalActivity::class.java.simpleName
    /**
     * showMedalInfo clears and refills this list in place, and createAdapter hands this same list
     * object to the row adapter.
     */
    private var medalItems = mutableListOf<MedalItemBean>()
    /**
     * Counts the parts that showMedalInfo marks as lit across all four groups. It is reset to 0 on
     * each refill and stored under "MEDAL_SIZE".
     */
    private var medalCount = 0

    /**
     * Builds the outer adapter with one ListPageBinding row per MedalItemBean. Each bind creates a
     * fresh PlaceholderAdapter over that medal's parts and wires the row's image to flip between
     * two display modes of that nested list.
     */
    private fun createAdapter() : BindingListAdapter<MedalItemBean, ListPageBinding> {
        return object : BindingListAdapter<MedalItemBean, ListPageBinding>(medalItems,
            ListPageBinding::inflate
        ) {
            override fun onBindItem(binding: ListPageBinding, t: MedalItemBean, position: Int) {
                t.let { medal ->
                    val partAdapter = object :  PlaceholderAdapter<MedalItemBean.MedalItemPartBean, IconTextItemBinding2>(medal.part,
                        IconTextItemBinding2::inflate) {
                        override fun onBindItem(
                            binding: IconTextItemBinding2,
                            t: MedalItemBean.MedalItemPartBean,
                            position: Int
                        ) {
                            // The icon and caption take isLight as their selected state, so lit
                            // and unlit parts can be drawn differently.
                            binding?.imageView?.setImageResource(t.image)
                            binding?.imageView?.isSelected = t.isLight
                            binding?.captionView?.isSelected = t.isLight
                            binding?.captionView?.text = t.description
                        }

                    }
                    // A group with 3 or fewer parts gets no flip image, so it has no toggle. A
                    // group with 4 parts shows the image.
                    if (medal.part.size <= 3) {
                        binding?.image?.visibility = View.GONE
                    } else {
                        binding?.image?.visibility = View.VISIBLE
                    }
                    // The row may have been flipped earlier, and fillAfter keeps the end state of
                    // its animation. Clearing the animation and the selection puts the image back
                    // in its start state, which matches the new part adapter.
                    binding?.image?.clearAnimation()
                    binding?.image?.isSelected = false
                    binding?.tip?.text = medal.title

                    // The click captures this row's binding and this bind's part adapter, so a
                    // flip only affects the row it was bound with.
                    binding?.image?.setOnClickListener { view ->
                        startFlipAnimation(this@MedalActivity, binding, partAdapter, view)
                    }
                    binding?.list?.adapter = partAdapter
                }
            }
        }
    }
    /**
     * Picks the animation from the image's selected state and toggles that state when the
     * animation ends. Trace: the image starts unselected, so a click plays medal_flip_to_back,
     * then calls setShowPlaceholder(false) and sets selected to true. The next click plays
     * medal_flip_to_front, calls setShowPlaceholder(true) and sets selected back to false. binding
     * must not be null, because the !! throws.
     */
    private fun startFlipAnimation(activity:Context?, binding: ListPageBinding?,
                                     partAdapter: PlaceholderAdapter<MedalItemBean.MedalItemPartBean, IconTextItemBinding2>,
                                     view: View?) {
        // 按当前选中状态选择动画
        val animation: Animation
        if (!binding!!.image.isSelected) {
            animation = AnimationUtils.loadAnimation(activity, R.anim.medal_flip_to_back)
        } else {
            animation = AnimationUtils.loadAnimation(activity, R.anim.medal_flip_to_front)
        }
        animation.fillAfter = true // 保持动画结束后的状态
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The placeholder flag is read before the toggle on the next line, so it gets the
                // pre-flip selected value.
                partAdapter.setShowPlaceholder(binding.image.isSelected)
                partAdapter.notifyDataSetChanged() // 刷新视图中的数据
                binding.image.isSelected = !binding.image.isSelected
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // 启动动画
        binding.image.startAnimation(animation)
    }
    /**
     * The adapter is attached before any data arrives, so the list starts empty and is filled in
     * place later. A tap on messageText is routed to onClick.
     */
    override fun initView() {
        binding.recyclerView.adapter = createAdapter()

        binding.noInternetView.hideViews()
        binding.noInternetView.setRetryListener(MyNotNetRetryListener())
        setOnClickListeners(this, binding.messageText)
    }

    /**
     * The reply is not returned here. It arrives through medalInfoData, which observeMedalData
     * watches.
     */
    override fun initData() {
        viewModel.getMedalInfo()
    }
    /**
     * messageText is the only view handled here, and tapping it closes the screen.
     */
    override fun onClick(v: View?) {
        if (v?.id == binding.messageText.id) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMedalData()
    }
    /**
     * Loading states are skipped. Any other state is judged by the code extension below, and a
     * non-Success result yields "-1" and takes the error branch. With the success code but null
     * data, the list is made visible but left unchanged.
     */
    fun observeMedalData() {
        viewModel.medalInfoData.observe(this) { response ->
            if (response is UiStateResult.Loading) return@observe
            Log.e(logTag, "getMedalInfo")
            if (response.code == "0000") {
                binding.recyclerView.visibility = View.VISIBLE
                binding.noInternetView.visibility = View.GONE
                Log.e("getMedalInfo", response.data.toString())
                if (response.data != null) {
                    // The reply data must be a MedalInfoResponse, or this cast throws.
                    showMedalInfo(response.data as MedalInfoResponse)
                }
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.noInternetView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Rebuilds all four groups from scratch on every reply, then refreshes the list. For each
     * group, parts are added only when the icon array and the name array have the same length.
     * Otherwise that group is still added, but with no parts.
     */
    private fun showMedalInfo(data: MedalInfoResponse) {
        medalItems.clear()
        medalCount = 0

        val medalItemBean1 = MedalItemBean()
        medalItemBean1.title = getString(R.string.step_medal)
        val typedArray1 = resources.obtainTypedArray(R.array.exercise_array)
        val medalArray1 = resources.getStringArray(R.array.medal_exercise_data)
        val medalLevel1 = arrayListOf<String>()
        // Example: stepTimes 2 and totalTimes 5 give "2/5" followed by the times string. The same
        // pattern is used for distance and calorie counts.
        medalLevel1.add("${data.stepTimes}/${data.totalTimes}${getString(R.string.times)}")
        medalLevel1.add("${data.distanceTimes}/${data.totalTimes}${getString(R.string.times)}")
        medalLevel1.add("${data.calorieTimes}/${data.totalTimes}${getString(R.string.times)}")
        if (typedArray1.length() == medalArray1.size) {
            for (i in medalArray1.indices) {
                // Index 0 reads stepTimes, 1 reads distanceTimes and 2 reads calorieTimes,
                // matching the three medalLevel1 entries. Any index above 2 adds no part.
                if (i == 0) {
                    if (data.stepTimes > 0) {
                        medalCount++
                    }
                    medalItemBean1.part.add(
                        MedalItemBean.MedalItemPartBean(
                            typedArray1.getResourceId(i, 0),
                            medalArray1[i] + "\n" + medalLevel1[i],
                            data.stepTimes > 0
                        )
                    )
                }
                if (i == 1) {
                    if (data.distanceTimes > 0) {
                        medalCount++
                    }
                    medalItemBean1.part.add(
                        MedalItemBean.MedalItemPartBean(
                            typedArray1.getResourceId(i, 0),
                            medalArray1[i] + "\n" + medalLevel1[i],
                            data.distanceTimes > 0
                        )
                    )
                }
                if (i == 2) {
                    if (data.calorieTimes > 0) {
                        medalCount++
                    }
                    medalItemBean1.part.add(
                        MedalItemBean.MedalItemPartBean(
                            typedArray1.getResourceId(i, 0),
                            medalArray1[i] + "\n" + medalLevel1[i],
                            data.calorieTimes > 0
                        )
                    )
                }

            }
        }
        // Each TypedArray is recycled once its resource ids have been read.
        typedArray1.recycle()
        medalItems.add(medalItemBean1)

        val medalItemBean2 = MedalItemBean()
        medalItemBean2.title = getString(R.string.kilometer_medal)
        val typedArray2 = resources.obtainTypedArray(R.array.accumulative_array)
        val medalArray2 = resources.getStringArray(R.array.medal_acc_data)
        // Thresholds are matched to names by index, so this list needs at least as many entries as
        // medal_acc_data.
        val medalLevel2 = MedalLevelUtils.getTotalStepLevels()
        if (typedArray2.length() == medalArray2.size) {
            for (i in medalArray2.indices) {
                // Example: with a threshold of 10000 and a totalStep of 12000, this part is lit
                // and counted. With a totalStep of 9999 it stays unlit.
                val hasMedal = data.totalStep >= medalLevel2[i]
                if (hasMedal) {
                    medalCount++
                }
                medalItemBean2.part.add(
                    MedalItemBean.MedalItemPartBean(
                        typedArray2.getResourceId(i, 0),
                        medalArray2[i],
                        hasMedal
                    )
                )
            }
        }
        typedArray2.recycle()
        medalItems.add(medalItemBean2)

        val medalItemBean3 = MedalItemBean()
        medalItemBean3.title = getString(R.string.longest_run_medal)
        val typedArray3 = MedalLevelUtils.getRunMedalIcons(this.resources)
        val medalArray3 = MedalLevelUtils.getRunMedalNames(this.resources)
        val medalLevel3 = MedalLevelUtils.getRunMedalLevels()
        if (typedArray3.length() == medalArray3.size) {
            for (i in medalArray3.indices) {
                // Each level is passed through MedalLevelUtils.convertDistance before it is
                // compared with the reply's distances.
                val cm = MedalLevelUtils.convertDistance(medalLevel3[i])
                val hasMedal: Boolean
                // The first getMaxRunMedalCount() parts are judged against maxRunDistance, and the
                // rest against runDistance. Example: with a count of 3, indices 0 to 2 use
                // maxRunDistance and index 3 onward uses runDistance.
                if (i < MedalLevelUtils.getMaxRunMedalCount()) {
                    hasMedal = data.maxRunDistance >= cm
                    medalItemBean3.part.add(
                        MedalItemBean.MedalItemPartBean(
                            typedArray3.getResourceId(i, 0),
                            medalArray3[i],
                            hasMedal
                        )
                    )
                } else {
                    hasMedal = data.runDistance >= cm
                    medalItemBean3.part.add(
                        MedalItemBean.MedalItemPartBean(
                            typedArray3.getResourceId(i, 0),
                            medalArray3[i],
                            hasMedal
                        )
                    )
                }
                if (hasMedal) {
                    medalCount++
                }
            }
        }
        typedArray3.recycle()
        medalItems.add(medalItemBean3)

        val medalItemBean4 = MedalItemBean()
        medalItemBean4.title = getString(R.string.longest_ride_medal)
        val typedArray4 = MedalLevelUtils.getRideMedalIcons(this.resources)
        val medalArray4 = MedalLevelUtils.getRideMedalNames(this.resources)
        val medalLevel4 = MedalLevelUtils.getRideMedalLevels()
        if (typedArray4.length() == medalArray4.size) {
            for (i in medalArray4.indices) {
                val cm = MedalLevelUtils.convertDistance(medalLevel4[i])
                val hasMedal: Boolean
                // Same split as the run group: parts below getMaxRideMedalCount() use
                // maxRideDistance, and later parts use rideDistance.
                if (i < MedalLevelUtils.getMaxRideMedalCount()) {
                    hasMedal = data.maxRideDistance >= cm
                    medalItemBean4.part.add(
                        MedalItemBean.MedalItemPartBean(
                            typedArray4.getResourceId(i, 0),
                            medalArray4[i],
                            hasMedal
                        )
                    )
                } else {
                    hasMedal = data.rideDistance >= cm
                    medalItemBean4.part.add(
                        MedalItemBean.MedalItemPartBean(
                            typedArray4.getResourceId(i, 0),
                            medalArray4[i],
                            hasMedal
                        )
                    )
                }
                if (hasMedal) {
                    medalCount++
                }
            }
        }
        typedArray4.recycle()
        medalItems.add(medalItemBean4)

        // Example: one lit part in each of the four groups stores "4". The appended empty string
        // does not change the text.
        FitInfoStore.storeInfo("MEDAL_SIZE", medalCount.toString() + "")
        // Rebinding every row gives each one a new part adapter and resets any flipped image.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * 无网络页面的重试监听
     */
    inner class MyNotNetRetryListener : ViewForLayoutNoInternet.RetryListener {
        /**
         * Retry sends the same request again, and the observer in observeMedalData handles the
         * reply as usual.
         */
        override fun onRetry() {
            viewModel.getMedalInfo()
        }
    }
}

/** The server's answer code of a finished request: "0000" when it succeeded. */
private val UiStateResult.code: String get() = ((this as? UiStateResult.Success<*>)?.result as? Response<*>)?.code ?: "-1"

/**
 * This is null for a non-Success state or a result that is not a Response, and the observer then
 * skips showMedalInfo.
 */
private val UiStateResult.data: Any? get() = ((this as? UiStateResult.Success<*>)?.result as? Response<*>)?.data
