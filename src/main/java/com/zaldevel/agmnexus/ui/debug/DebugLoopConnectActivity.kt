/*
 * Repeatedly connects to the current BLE device and measures how long each connect takes. The
 * start button reads a loop count and a delay in milliseconds from two inputs, records a timestamp
 * and issues the first connect. Sticky EventBus status events drive the loop on the main thread. A
 * connected event counts a success, stores the elapsed time, updates the average and schedules a
 * disconnect and reconnect after the delay. A timeout event counts a failure and retries at once.
 * Every connect attempt uses up one loop, and at zero the code clicks the button itself to run the
 * stop branch. loopRunning and loopSession live in the companion object, and the session number
 * lets a delayed reconnect see that the loop was restarted.
 */
package com.zaldevel.agmnexus.ui.debug

import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import app.ui.binding.FormBinding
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
import kotlin.math.roundToLong

@AndroidEntryPoint
class DebugLoopConnectActivity :
    Hilt_DebugLoopConnectActivity<FormBinding, DeviceModel>(
        FormBinding::inflate,
        DeviceModel::class.java
    ) {

    /**
     * Companion state outlives any single activity instance; onDestroy clears loopRunning, and
     * loopSession only ever increases, so a reconnect queued by an earlier run can tell it is
     * stale.
     */
    companion object {
        private var loopRunning = false
        private var loopSession = 0
    }

    override fun getTitleBarViewId(): Int {
        return binding.title.root.id
    }

    /**
     * Delay between a successful connect and the next reconnect, applied through
     * runOnUiThreadDelayed.
     */
    private var intervalMs = 0
    private var findWearEnabled = false
    private var successCount = 0
    private var failCount = 0
    /**
     * Holds the start time of the current attempt until the connected event replaces it with the
     * elapsed milliseconds; each new attempt resets it to the current time.
     */
    private var lastConnectTime = 0L
    private var remainingLoops = 0
    private var deviceName = ""
    private var deviceMac = ""
    private var deviceProtocol = ""
    /**
     * One entry in milliseconds per successful connect in this run; the stop branch clears it so
     * averages never mix runs.
     */
    private val connectDurations = arrayListOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("循环连接测试")
        AppUtils.registerEventBus(this)
        setContentView(binding.root)

        setupViews()
        setupStartButton()
    }

    override fun onDestroy() {
        super.onDestroy()

        loopRunning = false
        AppUtils.unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(msg: EventMessage) {
        when (msg.action) {
            "DEVICE_BLE_STATUS_CHANGE" -> {
                when (msg.arg) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        binding.label4.setText("连接状态：已连接")

                        if (loopRunning) {
                            successCount++
                            binding.label5.setText("连接成功次数：$successCount")

                            // 计算连接时间
                            lastConnectTime = System.currentTimeMillis() - lastConnectTime
                            connectDurations.add(lastConnectTime)

                            showAverageDuration()
                            runNextLoop()
                        }

                    }

                    BluetoothProfile.STATE_CONNECTING -> {
                        binding.label4.setText("连接状态：连接中")
                    }

                    BluetoothProfile.STATE_DISCONNECTED -> {
                        binding.label4.setText("连接状态：已断连")
                    }

                    // 连接超时
                    4 -> {
                        binding.label4.setText("连接状态：连接超时")

                        // A timeout counts as a failure and uses up a loop, and the retry starts
                        // at once while loops remain; otherwise the loop ends. The timestamp is
                        // reset so the recorded duration covers only the retry.
                        if (loopRunning) {
                            failCount++
                            binding.label3.setText("连接失败次数：$failCount")

                            if (remainingLoops > 0) {
                                ControlBleTools.getInstance().disconnect()
                                lastConnectTime = System.currentTimeMillis()
                                ControlBleTools.getInstance()
                                    .connect(deviceName, deviceMac, deviceProtocol)
                                remainingLoops--
                            } else {
                                binding.submitButton.callOnClick()
                            }
                        }

                    }
                }
            }
        }
    }

    private fun setupViews() {
        // 读取设备信息
        deviceName = ControlBleTools.getInstance().getCurrentDeviceName()
        deviceMac = ControlBleTools.getInstance().getCurrentDeviceMac()
        deviceProtocol = ControlBleTools.getInstance().getCurrentProtocol()

        WakeLockManager.getInstance().bindLifecycle(this.lifecycle)


        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onFindWearToggled(buttonView, isChecked)
        }
    }

    private fun onFindWearToggled(buttonView: CompoundButton, isChecked: Boolean) {
        findWearEnabled = isChecked
    }

    private fun setupStartButton() {
        setOnClickListeners({ onStartClicked(it) }, binding.submitButton)
    }

    private fun onStartClicked(view: View) {
        // 验证参数
        try {
            // Both inputs must parse as Int after trimming; a blank or non-numeric value throws
            // and is handled in the catch below.
            remainingLoops = binding.nameInput.getText().toString().trim().toInt()
            intervalMs = binding.phoneInput.getText().toString().trim().toInt()

            // A negative interval is rejected only when starting; while a loop runs, invalid input
            // is ignored and the click falls through to the stop branch, which the self-click from
            // runNextLoop relies on.
            if (intervalMs < 0 && !loopRunning) {
                ToastUtils.showShort("参数异常，重新填写")
                return
            }
        } catch (e: Exception) {
            if (!loopRunning) {
                ToastUtils.showShort("参数异常，重新填写")
                return
            }
        }

        if (!loopRunning) {
            BleLogger.d("DDQ", "循环连接测试，点击开始")
            // 启动循环
            loopRunning = true
            // Incrementing the session makes any reconnect still queued from a previous run skip
            // itself.
            loopSession++
            binding.submitButton.setText("结束循环")
            // 连接一次，启动
            lastConnectTime = System.currentTimeMillis()
            ControlBleTools.getInstance().connect(deviceName, deviceMac, deviceProtocol)
            binding.label2.setText("循环总次数：$remainingLoops")
            // The first connect uses one loop. Example: input 3 shows 3 as the total and leaves 2,
            // so after two further reconnects remainingLoops is 0 and the third success ends the
            // loop.
            remainingLoops--
            binding.label5.setText("连接成功次数：$successCount")
            binding.label3.setText("连接失败次数：$failCount")
        } else {
            BleLogger.d("DDQ", "循环连接测试，点击结束")
            // 结束循环
            loopRunning = false
            binding.submitButton.setText("开始循环")
            // Counters reset on stop, so successive runs never add to each other's totals.
            remainingLoops = 0
            intervalMs = 0
            successCount = 0
            failCount = 0
            lastConnectTime = 0
            connectDurations.clear()
            ControlBleTools.getInstance().disconnect()
        }
    }

    /**
     * Example: durations 1000 and 1001 ms give 2001 / 2 = 1000.5, which roundToLong rounds to
     * 1001. With an empty list the label keeps its previous text.
     */
    private fun showAverageDuration() {
        if (connectDurations.isNotEmpty()) {
            var total = 0L
            for (duration in connectDurations) {
                total += duration
            }
            val average = (total * 1f / connectDurations.size).roundToLong()
            binding.label1.text = "平均连接时长：${DateTimeUtils.formatElapsed(average)}"
        }
    }

    /**
     * When the loop is not running, this only resets counters and the button text; unlike the stop
     * branch in onStartClicked, it does not disconnect.
     */
    fun runNextLoop() {
        if (loopRunning) {
            // 循环运行，是否发送寻找手环
            if (findWearEnabled) {
                ControlBleTools.getInstance().sendFindWear(null)
            }

            // 处理下一次循环
            if (remainingLoops > 0) {
                // Captures the session so a reconnect fires only for the run that scheduled it. A
                // stopped loop is caught instead by reconnectOnce checking loopRunning.
                val session = loopSession
                ThreadUtils.runOnUiThreadDelayed({ if (session == loopSession) reconnectOnce() }, intervalMs.toLong())
            } else {
                // With loopRunning true this reaches the stop branch of onStartClicked, which
                // resets the counters and disconnects.
                binding.submitButton.callOnClick()
            }
        } else {
            loopRunning = false
            binding.submitButton.text = "开始循环"
            remainingLoops = 0
            intervalMs = 0
            successCount = 0
            failCount = 0
            lastConnectTime = 0
            connectDurations.clear()
        }
    }

    /**
     * The timestamp is taken after disconnect and before connect, so the measured duration covers
     * only the new connect; each call uses up one loop.
     */
    private fun reconnectOnce() {
        if (loopRunning) {
            ControlBleTools.getInstance().disconnect()
            lastConnectTime = System.currentTimeMillis()
            ControlBleTools.getInstance().connect(deviceName, deviceMac, deviceProtocol)
            remainingLoops--
        }
    }
}
