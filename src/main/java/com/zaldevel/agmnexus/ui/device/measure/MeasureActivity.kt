/*
 * Runs one on-demand measurement of heart rate, blood oxygen or stress on the connected BLE
 * device, picked by the "TYPE" intent extra. initView fills in the titles, texts and icons for
 * that type. initData subscribes to EventBus, installs the measurement callback and checks
 * Bluetooth and permissions; that check starts a measurement once the device is connected. Start
 * and stop commands go through ControlBleTools, and their send-state listeners drive a spinning
 * icon and the button label. Results arrive through ActiveMeasureCallBack and set the live value
 * and a needle angle from computeNeedleRotation, with measureType read at every step.
 */
package com.zaldevel.agmnexus.ui.device.measure

import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityMeasureBinding
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ActiveMeasureParamsBean
import com.zaldevel.ble.bean.ActiveMeasureResultBean
import com.zaldevel.ble.bean.ActiveMeasureStatusBean
import com.zaldevel.ble.bean.ActiveMeasuringBean
import com.zaldevel.ble.callback.ActiveMeasureCallBack
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Instant Measurement Activity
 * to support heart rate, blood oxygen level, and
 * stress parameter
 */
@AndroidEntryPoint
class MeasureActivity : Hilt_MeasureActivity<ActivityMeasureBinding, DeviceModel>(ActivityMeasureBinding::inflate, DeviceModel::class.java) {

    /**
     * Raw type key from the intent. Only "blood_oxygen", "pressure" and "heart_rate" get their own
     * texts; any other value leaves the texts unset, sends the HEART_RATE type and always gives a
     * needle rotation of 0.
     */
    var measureType: String = ""
        private set
    private var rotateAnimation: RotateAnimation? = null

    override fun getTitleBarViewId(): Int {
       fitWindow(false)
        return binding.titleBinding.titleBar.id
    }

    override fun initData() {
        // Paired with the unregister in onDestroy; without it, onEventMessage never receives the
        // connection-change events.
        EventBus.getDefault().register(this)
        setMeasureCallback()
        checkPermission()
    }

    override fun initView() {
        // Calling toString on a missing extra yields "null", which matches no branch below and so
        // falls to the defaults described for measureType.
        measureType = intent.getStringExtra("TYPE").toString()
        initRotateAnimation()

        binding.secondaryButton.setOnClickListener {
            // The button label doubles as the running state. It shows d_actual_start_person only
            // after a start command succeeded, so a click then stops the measurement; any other
            // label starts a new one.
            if (binding.secondaryButton.text == getString(R.string.d_actual_start_person)) {
                switchMeasurement(false)
            } else {
                switchMeasurement(true)
            }
        }
        // This is the way back from the connection panel: it reruns the Bluetooth and permission
        // check, which starts a measurement if the device is now connected.
        binding.primaryButton.setOnClickListener { checkPermission() }
        when (measureType) {
            "blood_oxygen" -> {
                binding.titleBinding.titleText.text = getString(R.string.d_blood_oxygen_check)
                binding.detailFour.text = getString(R.string.d_blood_oxygen_check)
                binding.detailOne.text = getString(R.string.d_blood_oxygen)
                binding.detailTwo.text = getString(R.string.d_measure_tips)
                binding.detailFive.text = getString(R.string.d_measure_blood_oxygen)
                binding.iconThird.setImageResource(R.drawable.d_icon_2)
                binding.iconFirst.setImageResource(R.drawable.d_icon_15)

            }

            "pressure" -> {
                binding.titleBinding.titleText.text = getString(R.string.d_stress_measure_title)
                binding.detailFour.text = getString(R.string.d_stress_measure_title)
                binding.detailOne.text = getString(R.string.d_ajzj_result)
                binding.detailTwo.text = getString(R.string.d_measure_tips)
                binding.detailTwo.text = getString(R.string.d_measure_tips)
                binding.iconThird.setImageResource(R.drawable.icon_19)
                binding.iconFirst.setImageResource(R.drawable.d_icon_17)
            }

            "heart_rate" -> {
                binding.titleBinding.titleText.text = getString(R.string.d_measre_heartrate)
                binding.detailFour.text = getString(R.string.d_measre_heartrate)
                binding.detailOne.text = getString(R.string.d_final_heartrate)
                binding.detailTwo.text = getString(R.string.d_measure_tips)
                binding.detailFive.text =getString(R.string.d_measre_actual)
                binding.detailFive.text =getString(R.string.d_measre_actual)
                binding.iconThird.setImageResource(R.drawable.d_icon_10)
                binding.iconFirst.setImageResource(R.drawable.heatrate_control_dial)
            }
        }
    }

    private fun initRotateAnimation() {
        // Pivot at half of the view's own width and height, so the icon spins about its centre:
        // one full turn per 2000 ms with linear speed, repeating until clearAnimation is called.
        rotateAnimation = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        val lin = LinearInterpolator()
        rotateAnimation!!.interpolator = lin
        rotateAnimation!!.duration = 2000
        rotateAnimation!!.repeatCount = Animation.INFINITE
        rotateAnimation!!.fillAfter = true
        rotateAnimation!!.startOffset = 10
    }

    private fun setMeasureCallback() {
        // Installs a single global callback for active-measure events; onDestroy sets it back to
        // null.
        CallBackUtils.setActiveMeasureCallBack(object : ActiveMeasureCallBack {

            // Measuring data
            override fun onMeasuring(measuringBean: ActiveMeasuringBean?) {
                if (measuringBean == null)
                    return
                // Live readings only update the number; the needle stays hidden until a final
                // result arrives.
                binding.detailSix.text = measuringBean.measureValue.toString()
            }

            // measurement complete
            override fun onMeasureResult(resultBean: ActiveMeasureResultBean?) {
                // A null result is ignored, so the spinner keeps running.
                if (resultBean != null) {
                    binding.iconSecond.clearAnimation()
                    binding.iconSecond.visibility = View.GONE

                    // Only errorReason 0 counts as a valid reading. Any other value shows
                    // d_device_offline, resets the value to "--" and offers a repeat.
                    if (resultBean.errorReason == 0) {
                        binding.detailSix.text = resultBean.measureValue.toString()
                        binding.contentFrame.visibility = View.VISIBLE
                        // For example, a heart rate of 72 falls in 60..100 and gives rotation 0,
                        // leaving the needle upright.
                        binding.contentFrame.rotation = computeNeedleRotation(resultBean.measureValue).toFloat()
                        when (measureType) {
                            "heart_rate" -> binding.detailThree.text = getString(R.string.d_measure_success)
                            "blood_oxygen" -> binding.detailThree.text = getString(R.string.d_blood_measure)
                            "pressure" -> binding.detailThree.text = getString(R.string.d_measure_ajzj_quest)

                        }
                        //Refresh data
                        EventBus.getDefault().post(EventMessage("ACTION_REF_SYNC"))
                        // This label differs from d_actual_start_person, so the next click on the
                        // button starts a new measurement.
                        binding.secondaryButton.text = getString(R.string.d_again_measure)


                    } else {
                        binding.detailThree.text = getString(R.string.d_device_offline)
                        binding.detailSix.text = "--"
                        binding.secondaryButton.text = getString(R.string.d_repeat_measure)


                    }
                }

            }

            override fun onMeasureStatus(statusBean: ActiveMeasureStatusBean?) {}

        })
    }

    private fun checkPermission() {
        // With Bluetooth off, this hands off to AppUtils.enableBluetooth and returns without
        // measuring. Pressing the primary button runs the check again.
        val hasBt = AppUtils.isBluetoothEnabled()
        if (!hasBt) {
            AppUtils.enableBluetooth(this, 0)
            return
        }

        // On Android 12 (S) and newer the rationale text names nearby devices; on older versions
        // it names location. The trailing block is the continuation passed to PermissionUtils.
        PermissionUtils.requestPermissions(
            lifecycle,
            getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.string.d_permission_nearby_devices else R.string.d_permission_location),
            PermissionUtils.getBluetoothPermissions()
        ) {
            // Passing true to showConnectionState hides the content and button and shows
            // panelThree.
            if (!ControlBleTools.getInstance().isConnect) {
                // Device not connected: show the connection prompt
                showConnectionState(true)
            } else {
                // The start command is sent before the content becomes visible; its UI changes
                // wait for the SUCCEED state.
                switchMeasurement(true)
                showConnectionState(false)
            }
        }


    }

    /**
     * Switch the show status while disconnect or connect
     */
    private fun showConnectionState(isConnect: Boolean) {
        // true selects the layout with panelThree shown; false selects the measuring layout.
        if (isConnect) {
            binding.contentScroll.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE
            binding.panelThree.visibility = View.VISIBLE
        } else {
            binding.contentScroll.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.VISIBLE
            binding.panelThree.visibility = View.GONE
        }


    }

    /**
     * Switch signature measurement
     */
    private fun switchMeasurement(isOn: Boolean) {

        // The same parameters serve both start and stop, with isStart mirroring isOn. Unknown
        // types fall back to HEART_RATE.
        val measureParamsBean = ActiveMeasureParamsBean().apply {
            // this@MeasureActivity is required because inside apply, measureType refers to the
            // bean's own property.
            measureType = when (this@MeasureActivity.measureType) {
                "heart_rate" -> ActiveMeasureCallBack.MeasureType.HEART_RATE.type
                "blood_oxygen" -> ActiveMeasureCallBack.MeasureType.BLOOD_OXYGEN.type
                "pressure" -> ActiveMeasureCallBack.MeasureType.STRESS.type
                else -> ActiveMeasureCallBack.MeasureType.HEART_RATE.type
            }
            isStart = isOn
        }
        // The needle frame is hidden on both start and stop, before the command's outcome is
        // known.
        binding.contentFrame.visibility = View.GONE
        if (isOn) {


            // Start Measurement
            ControlBleTools.getInstance().activeMeasurementStart(measureParamsBean, object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                override fun onState(state: SendCmdState) {
                    // Only SUCCEED changes the UI; any other state leaves the screen as it was.
                    if (state == SendCmdState.SUCCEED) {
                        binding.iconSecond.visibility = View.VISIBLE
                        // Reuses the single animation built in initRotateAnimation.
                        binding.iconSecond.startAnimation(rotateAnimation)
                        binding.secondaryButton.text = getString(R.string.d_actual_start_person)
                        when (measureType) {
                            "heart_rate" -> binding.detailThree.text = getString(R.string.d_measure_start)
                            "blood_oxygen" -> binding.detailThree.text = getString(R.string.d_blood_start_measure)
                            "pressure" -> binding.detailThree.text = getString(R.string.d_measure_ajzj)
                        }
                    }
                }

            })
        } else {
            // Stop Measurement
            ControlBleTools.getInstance().activeMeasurementStop(measureParamsBean, object : ParsingStateManager.SendCmdStateListener(lifecycle) {
                override fun onState(state: SendCmdState) {
                    if (state == SendCmdState.SUCCEED) {
                        // A successful stop leaves the screen in the same state as a failed
                        // result: no spinner, "--" and a repeat label.
                        binding.iconSecond.clearAnimation()
                        binding.iconSecond.visibility = View.GONE
                        binding.detailThree.text = getString(R.string.d_device_offline)
                        binding.detailSix.text = "--"
                        binding.secondaryButton.text = getString(R.string.d_repeat_measure)

                    }

                }
            })
        }

    }

    /**
     * Calculate pointer rotation angle
     */
    private fun computeNeedleRotation(result: Int): Int {
        // Examples: heart_rate 55 gives 95, and 120 gives -95. blood_oxygen 95 is above 89, so it
        // gives -95. pressure 45 gives -33; pressure 0 or above 100 matches no range and stays 0.
        // An unknown type always gives 0.
        var rotate = 0
        when (measureType) {
            "heart_rate" -> when {
                result < 60 -> rotate = 95
                result in 60..100 -> rotate = 0
                else -> rotate = -95
            }

            "blood_oxygen" -> when {
                result < 70 -> rotate = 95
                result in 70..89 -> rotate = 0
                else -> rotate = -95
            }

            "pressure" -> when (result) {
                in 1..29 -> rotate = -103
                in 30..59 -> rotate = -33
                in 60..79 -> rotate = 33
                in 80..100 -> rotate = 103
            }

        }
        return rotate
    }

    /**
     * Delivered on the main thread, so the view changes below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: EventMessage) {
        when (msg.action) {
            // Connection status has changed

            "DEVICE_BLE_STATUS_CHANGE" -> if (msg.arg == 0) {
                // Only arg 0 is handled. Any other arg changes nothing, so the measuring layout
                // does not come back until the primary button reruns the check.
                showConnectionState(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends a stop for the current type even if no measurement is running. The callback is
        // then set to null so the global holder drops this activity.
        switchMeasurement(false)
        EventBus.getDefault().unregister(this)
        CallBackUtils.setActiveMeasureCallBack(null)
    }

    companion object

}
