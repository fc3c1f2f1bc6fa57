/*
 * Runs a live ring-sport session screen and ends it. It starts the sport in the view model on
 * create, and the lock, pause, unlockProgress and statistics LiveData drive which controls show.
 * Pause and resume are sent to the ring over BLE, and the view model changes state only after the
 * ring reports success. Holding either side frame fills the unlock bars; a full progress bar while
 * paused sends an end status to the ring. A record-data event then stores the result and opens
 * SportDataActivity. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.zaldevel.agmnexus.ui.sport

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityRingSportActivityBinding
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.sport.bean.SportSingleDataBean
import com.zaldevel.agmnexus.ui.sport.bean.SportStatistics
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.SendCmdUtils
import com.zaldevel.agmnexus.utils.SportTypeUtils
import com.zaldevel.agmnexus.viewmodel.SportModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.RealTimeBean
import com.zaldevel.ble.bean.SendRingSportStatusBean
import com.zaldevel.ble.callback.RingSportCallBack
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RingSportActivityActivity : Hilt_RingSportActivityActivity<ActivityRingSportActivityBinding, SportModel>
    (ActivityRingSportActivityBinding::inflate, SportModel::class.java), View.OnClickListener {

    /**
     * Starts as SportSingleDataBean(-1, 1) in initData, and only a bean whose dataType is 1
     * receives the formatted elapsed time.
     */
    private lateinit var titleBean: SportSingleDataBean
    /**
     * Holds the int "TYPE" extra as text, so a missing extra gives "0". Each status bean converts
     * it back with toInt().
     */
    private var sportType: String = ""
    /**
     * Kept in milliseconds, but every status bean sends it in seconds (startTime / 1000).
     */
    private var startTime: Long = 0
    private val interval = 1000
    override fun initData() {
        super.initData()
        // Previous and play show only when unlocked and pause is exactly false, so a null pause
        // value also hides them. Total time and lyric show only while locked.
        viewModel.lock.observe(this) { lock ->
            binding.buttonPrevious.visibility = if (lock || viewModel.pause.value != false) View.INVISIBLE else View.VISIBLE
            binding.buttonPlay.visibility = if (lock || viewModel.pause.value != false) View.INVISIBLE else View.VISIBLE
            binding.textTotalTime.visibility = if (lock) View.VISIBLE else View.INVISIBLE
            binding.textLyric.visibility = if (!lock) View.INVISIBLE else View.VISIBLE
        }
        // Button visibility changes 500 ms later, while info, artist and next slide in from the
        // bottom over 600 ms.
        viewModel.pause.observe(this) { pause ->
            binding.buttonPrevious.postDelayed({
                binding.buttonPrevious.visibility = if (pause) View.INVISIBLE else View.VISIBLE
                binding.buttonPlay.visibility = if (pause) View.INVISIBLE else View.VISIBLE
            }, 500)
            val transition = Slide(Gravity.BOTTOM)
            transition.duration = 600
            // Must run before the visibility changes below, or they would apply without the slide
            // animation.
            TransitionManager.beginDelayedTransition(binding.layoutCover, transition)
            binding.layoutInfo.visibility = if (pause) View.VISIBLE else View.INVISIBLE
            binding.textArtist.visibility = if (pause) View.VISIBLE else View.INVISIBLE
            binding.buttonNext.visibility = if (pause) View.VISIBLE else View.INVISIBLE
        }
        // Both bars show only while progress is above zero. The volume bar follows progress while
        // locked, and the progress bar while paused. The !! throws if lock or pause has no value
        // yet.
        viewModel.unlockProgress.observe(this) {
            binding.seekBarVolume.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
            binding.seekBarProgress.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
            if (viewModel.lock.value!!) {
                binding.seekBarVolume.progress = it
            }
            if (viewModel.pause.value!!) {
                binding.seekBarProgress.progress = it
                // Both bars have max 50, so progress 50 while paused ends the sport. ProgressBar
                // clamps a larger value to 50, so it also ends.
                if (binding.seekBarProgress.progress == binding.seekBarProgress.max) {
                    endSport()
                }
            }
        }
        titleBean = SportSingleDataBean(-1, 1)
        // Elapsed sportTime is reformatted on every statistics update and written into titleBean
        // and the sport-time text.
        viewModel.statistics.observe(this) { statistics: SportStatistics ->
            if (titleBean.dataType == 1) {
                val bean = titleBean
                bean.value = DateTimeUtils.formatElapsed(statistics.sportTime)
                binding.textSportTime.text = bean.value
            }
        }
    }
    override fun initView() {
        // Paired with the unregister in onDestroy; without it the record-data and BLE-status
        // events never reach onEventMessage.
        EventBus.getDefault().register(this)
        sportType = intent.getIntExtra("TYPE", 0).toString()
        binding.imageCover.setImageDrawable(SportTypeUtils.getSportIcon(2, sportType))
        binding.textTitle.text = SportTypeUtils.getSportName(2, sportType)
        binding.seekBarVolume.max = 50
        binding.seekBarVolume.progress = 0
        // The progress bars are driven only by the unlock gesture, never by direct touch
        binding.seekBarVolume.setOnTouchListener { _, _ -> true }
        binding.seekBarProgress.max = 50
        binding.seekBarProgress.progress = 0
        binding.seekBarProgress.setOnTouchListener { _, _ -> true }
        // One listener instance serves both frames, so holding either side drives the same
        // seekBarStart and seekBarStop calls.
        UnLockListener().run {
            binding.frameRight.setOnClickListener(this)
            binding.frameRight.setOnTouchListener(this)
            binding.frameLeft.setOnClickListener(this)
            binding.frameLeft.setOnTouchListener(this)
        }
        binding.buttonPrevious.setOnClickListener(this)
        binding.buttonPlay.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)
        binding.textSportTime.tag = 1
    }
    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                binding.buttonPrevious.id -> {
                    // Locking is allowed only while the session is running and not already locked.
                    if (!viewModel.lock.value!! && !viewModel.pause.value!!) {
                        viewModel.sportLock()
                    }
                }

                binding.buttonPlay.id -> {
                    // Pause is sent only while running. The view model pauses only when the ring
                    // answers SUCCEED, and any other state leaves the screen unchanged.
                    if (!viewModel.pause.value!!) {
                        val bean = SendRingSportStatusBean(
                            sportType.toInt(),
                            RingSportCallBack.RingSportStatus.SPORT_STATUS_PAUSE.ordinal, startTime / 1000
                        )
                        ControlBleTools.getInstance()
                            .sendRingSportStatus(bean, object : ParsingStateManager.SendCmdStateListener() {
                                override fun onState(state: SendCmdState?) {
                                    if (state == SendCmdState.SUCCEED) {
                                        viewModel.sportPause()
                                    }
                                }
                            })
                    }
                }

                binding.buttonNext.id -> {
                    // Resume is sent only while paused. The view model restarts only on SUCCEED.
                    if (viewModel.pause.value!!) {
                        val bean = SendRingSportStatusBean(
                            sportType.toInt(),
                            RingSportCallBack.RingSportStatus.SPORT_STATUS_RESUME.ordinal, startTime / 1000
                        )
                        ControlBleTools.getInstance()
                            .sendRingSportStatus(bean, object : ParsingStateManager.SendCmdStateListener() {
                                override fun onState(state: SendCmdState?) {
                                    if (state == SendCmdState.SUCCEED) {
                                        viewModel.sportRestart()
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
    inner class UnLockListener : View.OnClickListener, View.OnTouchListener {
        override fun onClick(v: View?) {
        }
        /**
         * Returns false so the touch is not consumed and the frame still receives it.
         * ACTION_CANCEL stops progress the same way as ACTION_UP, so an interrupted hold does not
         * keep filling the bar.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewModel.seekBarStart()
                }

                MotionEvent.ACTION_UP -> {
                    viewModel.seekBarStop()
                }

                MotionEvent.ACTION_CANCEL -> {
                    viewModel.seekBarStop()
                }
            }
            return false
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current time when the intent has no long extra.
        startTime = intent.getLongExtra("TYPE", System.currentTimeMillis())
        // Runs once per creation. The observers in initData then react to the state the view model
        // publishes.
        viewModel.sportStart()

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is not passed to super, so the default Activity back handling is skipped on this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops the view model first so statistics stop advancing. The stored sportTime then decides
     * whether the session is recorded.
     */
    private fun endSport() {
        viewModel.sportStop()
        val calories = viewModel.statistics.value?.calories
        val sportMillis: Long = viewModel.statistics.value?.sportTime ?: 0L
        // Sports shorter than three minutes are not recorded
        if (sportMillis < 180000) {
            ControlBleTools.getInstance().sendRingSportStatus(SendRingSportStatusBean(sportType.toInt(),
                RingSportCallBack.RingSportStatus.SPORT_STATUS_END.ordinal, startTime / 1000), null)
            showExitDialog()
            return
        }
        val bean = SendRingSportStatusBean(
            sportType.toInt(),
            RingSportCallBack.RingSportStatus.SPORT_STATUS_END.ordinal, startTime / 1000
        )
        // No listener is passed, so the ring's reply to the end status is ignored and the next
        // steps run at once.
        ControlBleTools.getInstance().sendRingSportStatus(bean, null)
        DialogUtils.createTextDialog(this, true).show()
        // Requests the recorded sport data, which later arrives as ACTION_RING_SPORT_RECORD_DATA
        // and opens the result screen.
        SendCmdUtils.sendGetRingSportData()
        ControlBleTools.getInstance().getFitnessSportIdsData(null)
    }

    /**
     * Delivered on the main thread, so the handlers can start activities and show dialogs
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: EventMessage) {
        when (msg.action) {
            "ACTION_REFRESH_BATTERY_INFO" -> {
                val bean = msg.obj as RealTimeBean.DeviceBatteryInfo
            }
            "ACTION_RING_SPORT_RECORD_DATA" -> {
                // The received record is stored in Global before SportDataActivity starts, and
                // this screen then finishes.
                val bean = msg.obj as SportModleInfo
                Global.setSportInfo(bean)
                startActivity(Intent(this, SportDataActivity::class.java))
                finish()
            }
            "DEVICE_BLE_STATUS_CHANGE" -> {
                // Only arg 1 shows the dialog. Its second button ends the sport, and its first
                // button does nothing.
                if (msg.arg == 1) {
                    val title = getString(R.string.f7_cancel)
                    val content = getString(R.string.f5_cancel)
                    DialogUtils.createTitledImageDialogDefault(
                        this, title, content, false, null, getString(R.string.f6_cancel), "",
                        getString(R.string.f8_cancel), object : DialogUtils.ClickCallback {
                            override fun onFirstButtonClick() {
                            }
                            override fun onSecondButtonClick() {
                                endSport()
                            }
                        }
                    ).show()
                }
            }
        }
    }
    /**
     * Built on whichever activity is on top. Its second button finishes this screen, and the first
     * leaves it open.
     */
    private fun showExitDialog() {
        DialogUtils.buildButtonDialogDefault(ActivityUtils.getTopActivity(),
            null, getString(R.string.add_watch_notice), true, false,
            getString(R.string.check), getString(R.string.back),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                    finish()
                }
            }
        )
    }

    companion object
}
