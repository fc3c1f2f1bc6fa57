/*
 * Shows one workout record, taken from Global.getCurrentSportInfo, as two or three ViewPager2
 * tabs, and lets the user share it as images or upload it to Strava. initView sets sportInfo and
 * the fragments, picks the tabs from dataSources and exerciseType, and finishes the screen when
 * there is no record. initData needs that state: it fills the subtitle times, and when Strava
 * upload applies it adds a banner message and calls enableShare on the locus fragment. A title-bar
 * click goes through canShareDirectly either to sharePicture or to showShareDialog. The Strava
 * branch checks the connection and the network, looks for an earlier upload with the same start
 * time, then calls uploadToStrava, with stravaDialog staying open as progress across those steps.
 */
package com.zaldevel.agmnexus.ui.sport

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.base.BaseFragment
import app.ui.binding.ActivityCardBinding
import com.zaldevel.agmnexus.databinding.ActivitySportDataBinding
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.expansion.isLightMode
import com.zaldevel.agmnexus.net.https.response.StravaActivityResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.dialog.customdialog.MyDialog
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.user.StravaActivity
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.SportTypeUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.utils.manager.StravaManager
import com.zaldevel.agmnexus.view.MessageView
import com.zaldevel.agmnexus.viewmodel.SportModel
import com.zaldevel.ble.parsing.SportParsing
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.zaldevel.agmnexus.ui.dialog.customdialog.DialogBuilderFactory
import com.zaldevel.agmnexus.utils.PlayServicesUtils

/**
 * 运动数据页面 - 负责展示一次运动的轨迹、图表或详情。
 *
 * 页面会根据设备返回的数据来源和运动类型，自动决定需要展示哪些标签页，
 * 并在条件允许时提供图片分享或 Strava 上传功能。
 */
@AndroidEntryPoint
class SportDataActivity :
    Hilt_SportDataActivity<ActivitySportDataBinding, SportModel>(ActivitySportDataBinding::inflate, SportModel::class.java),
    View.OnClickListener {

    /**
     * Parallel lists: the title at index i labels the fragment at index i, and bindTabTitle reads
     * tabTitles by page position, so both must be filled together in the same order.
     */
    private val tabTitles = ArrayList<String>()
    private val tabFragments = ArrayList<BaseFragment<*, *>>()
    /**
     * Read once when the activity is constructed; canShareDirectly only offers the Strava choice
     * when its strava setting is true, so a null value always means direct picture sharing.
     */
    private val deviceSetting = Global.getDeviceSettingBean()

    /**
     * Assigned in initView, either reused from the fragment manager or newly created, and never
     * reassigned; sharePicture and initData read them, so they must not run before initView.
     */
    private lateinit var locusFragment: SportLocusFragment
    private lateinit var chartFragment: SportChartFragment
    private lateinit var detailsFragment: SportDetailsFragment
    /**
     * Shown while sharePicture captures the page bitmaps and dismissed before moving to the share
     * screen.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Stays null until initView loads the current record; the share and Strava methods dereference
     * it with !!, so they are only safe to reach after a record was found.
     */
    private var sportInfo: SportModleInfo? = null

    /**
     * Sets up the message banner at the top of the page; closing a message does nothing extra, and
     * clicking one is handled by message id.
     */
    private fun setupBanner() {
        binding.messageView.apply {
            setBannerHeight(44f)
            addLifecycleObserver(this@SportDataActivity)
            setBannerCloseListener(object : MessageView.BannerCloseListener<MessageView.MessageData> {
                override fun onCloseClick(data: MessageView.MessageData, position: Int) {
                }

                override fun onItemClick(data: MessageView.MessageData, position: Int) {
                    // Only the Strava message id has an action; clicks on any other message are
                    // ignored.
                    when (data.messageId) {
                        Global.getStravaMessageId() -> {
                            // Strava消息点击
                            val darkMode = if (isLightMode()) 0 else 1
                            val url = Global.getWebBaseUrl() + "syncData/syncStrava.html?language=${Global.getLanguage()}&skin=$darkMode&appName=${getString(R.string.app_name)}"
                            openWebPage(getString(R.string.connect_strava), url, 59)
                        }
                    }
                }
            })
        }
    }

    /**
     * Progress dialog for the Strava flow, created once in showStravaUploadPrompt and reused. It
     * stays open through the network check, the activity lookup and the upload, and is closed by
     * the network-error branch, both upload callbacks and the cancel button of the repeat prompt.
     */
    private var stravaDialog: Dialog? = null

    /**
     * 创建 ViewPager2 适配器，将各标签页 Fragment 串联起来展示。
     */
    inner class ViewPagerAdapter(
        fa: FragmentActivity,
        private val tabs: List<Fragment>
    ) : FragmentStateAdapter(fa) {
        /**
         * The page count follows the list built in initView, which is either two or three
         * fragments.
         */
        override fun getItemCount(): Int = tabs.size

        /**
         * Returns the instance already held in the list instead of a new one, so the pages are the
         * same objects that sharePicture captures bitmaps from.
         */
        override fun createFragment(position: Int): Fragment {
            return tabs[position]
        }
    }

    /**
     * Called by TabLayoutMediator once per tab; position is a page index, so it must be within
     * tabTitles.
     */
    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabTitles[position])
    }

    // 已获取数据，但是有轨迹数据，不能直接分享，需要选择类型：发图片/Strava
    private fun canShareDirectly(): Boolean {
        //增加Strava上传开关判断
        if (deviceSetting?.settingsRelated?.strava == true) {
            // Direct sharing is refused only when every condition holds: the setting is on, a
            // record exists, Strava supports its type, dataSources is 2, SportParsing marks the
            // type as data1 or data3, and there is non-empty GPS map data. For example, a record
            // with dataSources 1 returns true even with the setting on.
            if (sportInfo != null && StravaManager.isStravaSupported(sportInfo!!.exerciseType.toInt())
                && sportInfo!!.dataSources == 2
                && (SportParsing.isData1(sportInfo!!.exerciseType.toInt())
                        || SportParsing.isData3(sportInfo!!.exerciseType.toInt()))
                && !TextUtils.isEmpty(sportInfo!!.exerciseOutdoor?.gpsMapDatas)
            ) {
                return false
            }
        }
        return true
    }

    // 分享图片
    private fun sharePicture() {
        // The work runs on the main thread because it captures views from the fragments.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            loadingDialog = DialogUtils.createDefaultDialog(this@SportDataActivity)
            val bitmapList = ArrayList<Bitmap>()

            // 获取轨迹图
            val skipTrackBitmap = when {
                // Sources 0 and 1 always include the track image. Source 2 skips it for data2,
                // data4 or type 200. Any other source value skips it, so a record with dataSources
                // 3 shares no track image.
                sportInfo!!.dataSources == 0 -> false
                sportInfo!!.dataSources == 1 -> false
                sportInfo!!.dataSources == 2 -> {
                    // 跳过轨迹图
                    SportParsing.isData2(sportInfo!!.exerciseType.toInt()) ||
                            SportParsing.isData4(sportInfo!!.exerciseType.toInt()) ||
                            sportInfo!!.exerciseType.toInt() == 200
                }
                else -> true
            }

            // When PlayServicesUtils says Play Services are required and they are missing, the
            // track image is left out. Any capture that returns null is dropped, so the list holds
            // the track, details and chart images in that order, with gaps removed, and may be
            // empty.
            if (!skipTrackBitmap && (!PlayServicesUtils.isRequired() || AppUtils.isGooglePlayServicesAvailable(BaseApplication.getAppContext()))) {
                locusFragment.createShareBitmap()?.let { bitmapList.add(it) }
            }

            // 获取详细数据视图
            detailsFragment.captureBitmap()?.let { bitmapList.add(it) }

            // 获取图表视图
            chartFragment.getChartBitmap()?.let { bitmapList.add(it) }

            // Dismisses the loading dialog before handing off, whether or not any bitmap was
            // captured.
            DialogUtils.scheduleDismiss(loadingDialog)

            // Posted as a sticky event so SportShareActivity can still receive it after it starts
            // and registers, even though the post happens before the activity launches.
            EventBus.getDefault().postSticky(EventMessage("EVENT_SHARE_SPORT_DATA", bitmapList))
            startActivity(Intent(this@SportDataActivity, SportShareActivity::class.java))
        }
    }

    // 提示该运动记录已上传过 Strava
    private fun showStravaRepeatPrompt() {
        // Confirming uploads the record again while stravaDialog stays open until the upload
        // callback closes it; cancelling just closes the progress dialog.
        val center = getString(R.string.strava_upload_duplicate)
        val left = getString(R.string.Cancell)
        val right = getString(R.string.Confirm)
        val repeatPromptDialog = DialogUtils.createTitledMessageDialogWithLeft(
            this,
            null,
            center,
            left,
            right,
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                    LogManager.debug("StravaManager", "repeatPromptDialog Cancel")
                    DialogUtils.scheduleDismiss(stravaDialog)
                }

                override fun onSecondButtonClick() {
                    uploadToStrava()
                }
            })
        repeatPromptDialog.show()
    }

    /**
     * Handles the picture icon of the share card: it starts the capture, then closes the card.
     */
    private fun onPictureShareClicked(
        shareDialog: MyDialog,
        view: View
    ) {
        sharePicture()
        shareDialog.dismiss()
    }

    /**
     * Handles the picture label and behaves the same as the picture icon.
     */
    private fun onPictureShareTapped(
        shareDialog: MyDialog,
        view: View
    ) {
        sharePicture()
        shareDialog.dismiss()
    }

    /**
     * Handles the Strava icon. The card is closed first, then an upload is offered when Strava is
     * on, or a connect prompt when it is off.
     */
    private fun onStravaShareClicked(
        shareDialog: MyDialog,
        view: View
    ) {
        shareDialog.dismiss()
        if (FitInfoStore.isStravaOn()) {
            showStravaUploadPrompt()
        } else {
            showStravaConnectPrompt()
        }
    }

    /**
     * Handles the Strava label and behaves the same as the Strava icon.
     */
    private fun onStravaShareTapped(
        shareDialog: MyDialog,
        view: View
    ) {
        shareDialog.dismiss()
        if (FitInfoStore.isStravaOn()) {
            showStravaUploadPrompt()
        } else {
            showStravaConnectPrompt()
        }
    }

    // 去授权/去连接strava
    private fun showStravaConnectPrompt() {
        // Confirming opens StravaActivity to connect the account; cancelling does nothing.
        val center = getString(R.string.authorize_to_strava)
        val left = getString(R.string.Cancell)
        val right = getString(R.string.Confirm)
        DialogUtils.createTitledMessageDialogWithLeft(
            this,
            null,
            center,
            left,
            right,
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    startActivity(Intent(this@SportDataActivity, StravaActivity::class.java))
                }
            }).show()
    }

    // 确认上传到 Strava 的弹窗
    private fun showStravaUploadPrompt() {
        // Confirming starts the upload flow: it shows progress, checks the network, then asks
        // StravaManager for existing activities before uploading.
        val center = getString(R.string.upload_to_strava)
        val left = getString(R.string.Cancell)
        val right = getString(R.string.Confirm)
        DialogUtils.createTitledMessageDialogWithLeft(
            this,
            null,
            center,
            left,
            right,
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    // Created on first use and reused for later uploads from this screen.
                    if (stravaDialog == null) {
                        stravaDialog = DialogUtils.createTextDialog(this@SportDataActivity)
                    }
                    stravaDialog?.show()
                    NetworkUtils.isAvailableAsync { isAvailable ->
                        if (!isAvailable) {
                            //提示网络错误
                            ToastHelper.showResToast(R.string.disconnected)
                            // Without a network the flow stops here with a toast, and nothing is
                            // uploaded.
                            DialogUtils.scheduleDismiss(stravaDialog)
                        } else {
                            StravaManager.fetchActivities(this@SportDataActivity, sportInfo!!,
                                object : StravaManager.ActivityCallback {
                                    override fun onFailure(msg: String) {
                                        // A failed lookup does not block the upload; the record is
                                        // uploaded without the duplicate check.
                                        uploadToStrava()
                                    }

                                    override fun onSuccess(response: StravaActivityResponse?) {
                                        response ?: run {
                                            // A null response is treated like an empty list, so
                                            // the record is uploaded.
                                            uploadToStrava()
                                            return
                                        }
                                        LogManager.debug(
                                            "StravaManager",
                                            "Share :" + sportInfo?.sportTime
                                        )
                                        // Each Strava activity's parsed start time is compared
                                        // with the first GPS timestamp scaled to milliseconds. For
                                        // gpsUnixDatas "120,121", localTime is 120000, and any
                                        // activity whose parseStartTime gives 120000 counts as a
                                        // duplicate.
                                        for (stravaActivity in response) {
                                            val stravaTime =
                                                StravaManager.parseStartTime(stravaActivity.start_date)
                                            // When gpsUnixDatas is null, localTime is null, so
                                            // only a null stravaTime could match it.
                                            val localTime = sportInfo?.exerciseOutdoor?.gpsUnixDatas?.let {
                                                it.split(",")[0].toLong() * 1000
                                            }
                                            if (localTime == stravaTime) {
                                                LogManager.debug(
                                                    "StravaManager",
                                                    "Share a piece of data that has already been shared:" + sportInfo?.sportTime
                                                )
                                                // The first match stops both the loop and the
                                                // upload, and leaves the choice to the repeat
                                                // prompt.
                                                showStravaRepeatPrompt()
                                                return
                                            }
                                        }
                                        // Reached only when no activity matched.
                                        uploadToStrava()
                                    }
                                })

                        }
                    }
                }

            }).show()
    }

    /**
     * Logs a behaviour record, then uploads the current record; both callbacks close stravaDialog.
     */
    private fun uploadToStrava() {
        AppTrackingManager.saveBehaviorLog(AppTrackingManager.createBehaviorLog("17", "2"))
        StravaManager.upload(this, sportInfo!!, object : StravaManager.UploadCallback {
            override fun onSuccess() {
                ToastHelper.showResToast(R.string.already_upload_strava)
                DialogUtils.scheduleDismiss(stravaDialog)
            }

            override fun onFailure(msg: String) {
                LogUtils.e("STRAVA", "uploads onFailure :$msg")

                // When the account was marked authorized, a failure asks the user to re-authorize
                // and clears the flag, so the next failure shows the plain not-uploaded message
                // instead.
                if (StravaManager.isAuthorized()) {
                    ToastHelper.showResToast(R.string.Re_authorize_Upload)
                    StravaManager.setAuthorized(false)
                } else {
                    ToastHelper.showResToast(R.string.not_uploaded_strava)
                }
                DialogUtils.scheduleDismiss(stravaDialog)
            }
        })
    }

    /**
     * Shows a card that offers picture sharing or Strava upload, with sizes taken from the screen.
     * A 1080-pixel-wide screen passes 1080/2 - dp2px(20) to setStyle and 270 to setGravity, or
     * -270 in RTL. A 2400-pixel-tall screen passes -857 to setAnimation.
     */
    fun showShareDialog() {
        val captureViewBinding = ActivityCardBinding.inflate(layoutInflater)
        val shareDialog = DialogBuilderFactory.create(this)
            .setCustomView(captureViewBinding.root)
            .setStyle((ScreenUtils.getScreenWidth()) / 2 - SizeUtils.dp2px(20f))
            .setGravity(if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                -ScreenUtils.getScreenWidth() / 4
            } else {
                ScreenUtils.getScreenWidth() / 4
            })
            .setAnimation(-(ScreenUtils.getScreenHeight() / 2.8f).toInt())
            .build()
        shareDialog.show()

        // 设置点击监听器
        ClickUtils.applySingleDebouncing(captureViewBinding.imageSrcFirst) {
            // Clicks are debounced so a quick double tap cannot start two captures or two flows;
            // the image and text of each option go to matching handlers.
            onPictureShareClicked(shareDialog, it)
        }

        ClickUtils.applySingleDebouncing(captureViewBinding.textFirst) {
            onPictureShareTapped(shareDialog, it)
        }

        ClickUtils.applySingleDebouncing(captureViewBinding.imageSrcSecond) {
            onStravaShareClicked(shareDialog, it)
        }

        ClickUtils.applySingleDebouncing(captureViewBinding.textSecond) {
            onStravaShareTapped(shareDialog, it)
        }

    }

    override fun initData() {
        super.initData()
        // sportTime is in seconds and is multiplied by 1000 for the millisecond formatters; with
        // no current record the subtitles stay unchanged.
        Global.getCurrentSportInfo()?.let { sportInfo ->
            binding.subtitleLeft.text =
                DateTimeUtils.formatTimeWithPattern(sportInfo.sportTime * 1000L, "yMMMd")
            binding.subtitleRight.text =
                DateTimeUtils.formatTimeByLocale(sportInfo.sportTime * 1000L, "HH:mm", "hh:mm a")
        }
        // 可上传 Strava 时显示 Strava 提示消息
        if (!canShareDirectly()) {
            // The banner text shows whether Strava is already authorized; clicking it opens the
            // Strava help page from setupBanner.
            binding.messageView.addMessage(
                MessageView.MessageData(Global.getStravaMessageId(), getString(if (FitInfoStore.isStravaOn()) {
                    R.string.strava_authorized
                } else {
                    R.string.strava_unauthorized
                }),
                false
                )
            )
            // Called only on the choice-dialog path; it relies on locusFragment having been
            // assigned in initView.
            locusFragment.enableShare()
        }
    }

    override fun initView() {
        super.initView()
        // 创建各标签页 fragment 对象
        locusFragment = supportFragmentManager.fragments.filterIsInstance<SportLocusFragment>().firstOrNull() ?: SportLocusFragment()
        chartFragment = supportFragmentManager.fragments.filterIsInstance<SportChartFragment>().firstOrNull() ?: SportChartFragment()
        detailsFragment = supportFragmentManager.fragments.filterIsInstance<SportDetailsFragment>().firstOrNull() ?: SportDetailsFragment()
        // 获取当前运动数据
        sportInfo = Global.getCurrentSportInfo()
        // With no current record the whole block is skipped and the activity finishes without
        // building any tabs.
        sportInfo?.apply {
            binding.titleBar.titleText.text = SportTypeUtils.getSportName(dataSources, exerciseType)
            initTitleBar(
                R.drawable.svg_sport_share,
                listener = this@SportDataActivity
            )
            binding.titleBar.apply {
                rightIcon.visibility = View.VISIBLE
                rightButton.visibility = View.VISIBLE
            }

            // 根据运动类型和数据来源决定展示的标签页
            if (dataSources == 2 &&
                (SportParsing.isData2(sportInfo!!.exerciseType.toInt()) || SportParsing.isData4(sportInfo!!.exerciseType.toInt())
                    || SportParsing.isData12(sportInfo!!.exerciseType.toInt())
                    || sportInfo!!.exerciseType.toInt() == 200
                    || Global.getSportModel() == "2")
            ) {
                tabTitles.addAll(
                    listOf(
                        getString(R.string.chart),
                        getString(R.string.data),
                    )
                )
                tabFragments.addAll(
                    listOf(
                        chartFragment,
                        detailsFragment
                    )
                )
            } else {
                tabTitles.addAll(
                    listOf(
                        getString(R.string.track),
                        getString(R.string.chart),
                        getString(R.string.data),
                    )
                )
                // offscreenPageLimit is later set to this list's size so every page stays created,
                // because sharePicture captures the pages that are not on screen too.
                tabFragments.addAll(
                    listOf(
                        locusFragment,
                        chartFragment,
                        detailsFragment
                    )
                )
            }
            // Setup ViewPager2
            binding.viewPager.adapter = ViewPagerAdapter(this@SportDataActivity, tabFragments)
            // Keep all pages loaded
            binding.viewPager.offscreenPageLimit = tabFragments.size
            // TabLayout与ViewPager2联动
            TabLayoutMediator(
                binding.tabLayout, binding.viewPager, true, true,
                this@SportDataActivity::bindTabTitle
            )
                .attach()
            // The banner is set up only after a record was found.
            setupBanner()
        } ?: finish()

    }


    /**
     * Hides the base title bar as a side effect and returns the divider's id in its place.
     */
    override fun getTitleBarViewId(): Int {
        setTitleBarVisible(false)
        return binding.divider.id
    }

    override fun onClick(v: View?) {
        // Only clicks on the title view are handled here; any other view passed in is ignored.
        if (v?.id == titleView?.id) {
            if (canShareDirectly()) {
                sharePicture()
            } else {
                showShareDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to StravaManager after the base handling.
        StravaManager.handleActivityResult(requestCode, resultCode, data)
    }
}
