/*
 * Runs a long-connection soak test against the current BLE device, timing how long the test has
 * run and how long the link has been down. Link state arrives as sticky EventBus messages handled
 * on the main thread. While a test runs, the handler counts each drop from connected to
 * disconnected and starts a disconnect timer, and a reconnect stops that timer. Both timers are
 * background IO tasks that increment a seconds counter and post refreshStats to the UI thread
 * every second. The start button toggles the test on and off, and onDestroy cancels both tasks.
 */
package com.zaldevel.agmnexus.ui.debug

import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import app.ui.binding.ActivityDebugLongConnectBinding
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.manager.WakeLockManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.utils.BleLogger
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class DebugLongConnectActivity :
    Hilt_DebugLongConnectActivity<ActivityDebugLongConnectBinding, DeviceModel>(
        ActivityDebugLongConnectBinding::inflate, DeviceModel::class.java) {

    override fun getTitleBarViewId(): Int {
        return binding.includedBinding.root.id
    }

    /**
     * Changed only while a test runs, and a drop is counted only when this is true, so repeated
     * disconnected events after one drop count once.
     */
    private var connected = false
    private var disconnectCount = 0
    /**
     * Both durations are whole seconds written by the background tasks; refreshStats multiplies
     * them by 1000 to get milliseconds.
     */
    private var disconnectDuration = 0
    private var testDuration = 0
    private var longTestTask: LongTestTask? = null
    private var disTimerTask: DisTimerTask? = null
    private var testRunning = false
    private var deviceName = ""
    private var deviceMac = ""
    private var deviceProtocol = ""
    private var logPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("长连接测试")
        AppUtils.registerEventBus(this)
        setContentView(binding.root)

        WakeLockManager.getInstance().bindLifecycle(this.lifecycle)
        // 加载设备信息
        loadDeviceInfo()
        // 设置点击事件
        setupClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止测试
        stopLongTest()
        // 停止断开计时器
        stopDisTimer()
        AppUtils.unregisterEventBus(this)
    }

    /**
     * Because the subscription is sticky, registering in onCreate replays the last status event at
     * once, so the label shows the current state before any test starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(msg: EventMessage) {
        when (msg.action) {
            "DEVICE_BLE_STATUS_CHANGE" -> {
                when (msg.arg) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        binding.connectStatusLabel.setText("连接状态：已连接")

                        // A reconnect closes the current outage, and the seconds already
                        // accumulated stay in disconnectDuration for the rest of the test.
                        if (testRunning) {
                            connected = true
                            stopDisTimer()
                        }
                    }
                    BluetoothProfile.STATE_CONNECTING -> {
                        binding.connectStatusLabel.setText("连接状态：连接中")
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        binding.connectStatusLabel.setText("连接状态：已断连")

                        // Example: connected, then disconnected, then disconnected again gives
                        // disconnectCount 1, because the second event finds connected already
                        // false.
                        if (testRunning && connected) {
                            connected = false
                            disconnectCount++
                            startDisTimer()
                        }
                    }

                    // 连接超时
                    4 -> {
                        binding.connectStatusLabel.setText("连接状态：连接超时")
                    }
                }
            }
        }
    }

    private fun loadDeviceInfo() {
        // 加载当前设备信息
        deviceName = ControlBleTools.getInstance().getCurrentDeviceName()
        deviceMac = ControlBleTools.getInstance().getCurrentDeviceMac()
        deviceProtocol = ControlBleTools.getInstance().getCurrentProtocol()
    }

    private fun setupClickListener() {
        setOnClickListeners({
            onToggleClick(it)
        }, binding.startButton)
    }

    private fun onToggleClick(view: View) {
        if (!testRunning) {
            BleLogger.d("DDQ", "长连接测试，点击开始")
            // 开始
            testRunning = true
            binding.startButton.text = "结束"
            binding.startTimeLabel.text = "开始时间：${TimeUtils.getNowString()}"
            binding.endTimeLabel.setText("结束时间：")

            // 单独开一个线程定时
            connected = ControlBleTools.getInstance().isConnect
            disconnectCount = 0
            disconnectDuration = 0
            testDuration = 0
            refreshStats()
            startLongTest()

            // 尝试连接
            if (!ControlBleTools.getInstance().isConnect) {
                ControlBleTools.getInstance()
                    .connect(deviceName, deviceMac, deviceProtocol)
            }
        } else {
            BleLogger.d("DDQ", "长连接测试，点击结束")
            // 结束
            testRunning = false
            binding.startButton.text = "开始"
            binding.endTimeLabel.text = "结束时间：${TimeUtils.getNowString()}"

            stopLongTest()
            stopDisTimer()
        }
    }

    /**
     * Cancels any earlier disconnect timer before replacing the reference, so a new outage starts
     * a fresh task instead of leaving the old one unreferenced.
     */
    private fun startDisTimer() {
        disTimerTask?.let { ThreadUtils.cancel(it) }
        disTimerTask = DisTimerTask()
        disTimerTask?.let { ThreadUtils.executeByIo(it) }
    }

    private fun stopDisTimer() {
        disTimerTask?.let { ThreadUtils.cancel(it) }
    }

    private fun startLongTest() {
        longTestTask?.let { ThreadUtils.cancel(it) }
        longTestTask = LongTestTask()
        longTestTask?.let { ThreadUtils.executeByIo(it) }
        binding.logPathLabel.text = "日志路径：$logPath"
    }

    private fun stopLongTest() {
        longTestTask?.let { ThreadUtils.cancel(it) }
    }

    /**
     * Example: testDuration 75 becomes 75000 ms for formatElapsed, and disconnectDuration is
     * converted the same way.
     */
    fun refreshStats() {
        binding.disconnectCountLabel.setText("断连次数：$disconnectCount")
        binding.disconnectDurationLabel.setText("断连时长：${DateTimeUtils.formatElapsed(disconnectDuration * 1000L)}")
        binding.testDurationLabel.setText("测试时长：${DateTimeUtils.formatElapsed(testDuration * 1000L)}")
    }

    /**
     * doInBackground has no exit from its loop and runs until the task is cancelled through
     * ThreadUtils.cancel, so the empty onSuccess is not expected to run.
     */
    inner class DisTimerTask : ThreadUtils.SimpleTask<Boolean>() {
        override fun doInBackground(): Boolean {
            while (true) {
                Thread.sleep(1000)
                disconnectDuration++
                ThreadUtils.runOnUiThread { refreshStats() }
            }
        }

        override fun onSuccess(result: Boolean?) {
        }
    }

    /**
     * Counts total test seconds in the same way as DisTimerTask and keeps running through outages,
     * so testDuration includes the time the link was down.
     */
    inner class LongTestTask : ThreadUtils.SimpleTask<Boolean>() {
        override fun doInBackground(): Boolean {
            while (true) {
                Thread.sleep(1000)
                testDuration++
                ThreadUtils.runOnUiThread { refreshStats() }
            }
        }

        override fun onSuccess(result: Boolean?) {
        }
    }
}
