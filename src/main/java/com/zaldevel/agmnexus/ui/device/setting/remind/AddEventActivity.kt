/*
 * Creates or edits a reminder event for a connected device and returns it to the caller as an
 * activity result. initView takes the "data" extra, or builds an event set to the current date and
 * time, fills the date and time labels and wires the click handler. The date and time pickers
 * write straight into the shared event's time fields, and saveEvent reads them back and compares
 * them with now. A future time is returned with RESULT_OK at once, while a past or current time is
 * returned only after the user confirms in a dialog.
 */
package com.zaldevel.agmnexus.ui.device.setting.remind

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.databinding.ActivityAddEventBinding
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.InputFilterUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.view.wheelview.DateWheelDialog
import com.zaldevel.agmnexus.view.wheelview.TimePickerDialog
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.EventInfoBean
import com.zaldevel.ble.bean.TimeBean
import dagger.hilt.android.AndroidEntryPoint
import com.zaldevel.agmnexus.view.wheelview.TimeFormatter
import com.zaldevel.agmnexus.view.wheelview.WheelDateUtils
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class AddEventActivity :
    Hilt_AddEventActivity<ActivityAddEventBinding, DeviceModel>(ActivityAddEventBinding::inflate, DeviceModel::class.java),
    View.OnClickListener {

    /**
     * The event being edited. It is null only until initView assigns it, and later methods
     * dereference it with !!.
     */
    private var event: EventInfoBean? = null

    /**
     * Besides returning the title layout id, this hides the back view, though onClick still
     * finishes the screen if the back view is clicked.
     */
    override fun getTitleBarViewId(): Int {
        getBackView()?.visibility = View.GONE
        return binding.titleBar.titleLayout.id
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.add_clock))
        // If the caller passes no "data" extra, a new event is built below from the current clock.
        event = intent.getSerializableExtra("data") as EventInfoBean?

        if (event == null) {
            // 初始化 event 并设置时间为当前时间
            event = EventInfoBean().apply {
                time = TimeBean().apply {
                    val currentTime = Calendar.getInstance()
                    year = currentTime.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, so 1 is added to store months as 1 to 12,
                    // which is what the "yyyy-MM-dd" parse below expects; for example, March is
                    // read as 2 and stored as 3.
                    month = currentTime.get(Calendar.MONTH) + 1
                    day = currentTime.get(Calendar.DAY_OF_MONTH)
                    hour = currentTime.get(Calendar.HOUR_OF_DAY)
                    minute = currentTime.get(Calendar.MINUTE)
                }
            }
        }

        // The date string is not zero-padded, so month 3 gives "-3-" rather than "-03-". It is
        // parsed with "yyyy-MM-dd" and reformatted with the "yMMMd" pattern.
        binding.tvDate.text =
            DateTimeUtils.formatTimeWithPattern(
                TimeUtils.string2Millis("${event!!.time.year}-${event!!.time.month}-${event!!.time.day}", "yyyy-MM-dd"),
                "yMMMd",
            )

        // Must run after event is assigned above, because refreshTimeText dereferences event.time.
        refreshTimeText()

        binding.etContent.run {
            // Limits the reminder description to a length filter of 30.
            filters = InputFilterUtils.getLengthFilters(30)
        }

        setOnClickListeners(
            this, getBackView()!!,
            binding.layoutDate,
            binding.layoutTime,
            binding.btnSave,
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // Fills the description field from the event and redraws the date and time labels from
        // event.time.
        if (event != null) {
            binding.run {
                etContent.setText(event!!.description)
                tvDate.text =
                    DateTimeUtils.formatTimeWithPattern(
                        TimeUtils.string2Millis("${event!!.time.year}-${event!!.time.month}-${event!!.time.day}", "yyyy-MM-dd"),
                        "yMMMd",
                    )
                refreshTimeText()
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (getBackView() != null && id == getBackView()!!.id) {
            finish()
        } else if (id == binding.layoutDate.id) {
            if (event != null) {
                // Opens the picker at the event's stored date, which the picker's listener then
                // overwrites.
                showDatePicker(event!!.time.year, event!!.time.month, event!!.time.day)
            }
        } else if (id == binding.layoutTime.id) {
            if (event != null) {
                showTimePicker(event!!.time.hour, event!!.time.minute)
            } else {
                showTimePicker(0, 0)
            }
        } else if (id == binding.btnSave.id) {
            saveEvent(false)
        }
    }

    /**
     * When isIgnoreTime is true, the future-time check is skipped; the confirmation dialog's save
     * button calls this with true.
     */
    internal fun saveEvent(isIgnoreTime: Boolean) {
        // Nothing is saved while the device is disconnected; a toast is shown instead.
        if ((viewModel as DeviceModel).isDeviceConnected()) {
            binding.etContent.text.toString().trim().let {
                if (it.isEmpty()) {
                    ToastHelper.showResToast(R.string.remind_content_need)
                } else {
                    // Rebuilds the event's time as an unpadded "year-month-day hour:minute" string
                    // and parses it with "yyyy-MM-dd HH:mm".
                    val beforeDate = event!!.time.run {
                        "$year-$month-$day $hour:$minute".let {
                            TimeUtils.string2Date(
                                it,
                                DateTimeUtils.createFormat("yyyy-MM-dd HH:mm"),
                            )
                        }
                    }
                    // The span is the event time minus now, in seconds, so an event 90 s ahead
                    // gives 90 and a past event gives a negative value.
                    val offset = TimeUtils.getTimeSpan(beforeDate, Date(), 1000)

                    LogUtils.i("时间差 $offset ")

                    // A future time is saved directly, and any other time goes through the
                    // confirmation dialog first.
                    if (isIgnoreTime || offset > 0) {
                        // The event is marked finished only when its time is not in the future,
                        // which can only happen on the confirmed path.
                        event!!.isFinish = offset <= 0
                        event!!.description = it

                        event!!.time.run {
                            // Replaces the time with a fresh TimeBean that has the same fields and
                            // the seconds set to 0.
                            event!!.time = TimeBean(
                                year, month, day, hour, minute, 0,
                            )
                        }

                        // The result reuses the launching intent and echoes its "index" extra, or
                        // -1 if that extra was absent.
                        intent.putExtra("data", event)
                        intent.putExtra("index", intent.getIntExtra("index", -1))
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        // Cancel does nothing and leaves the user on the screen. Save re-enters
                        // saveEvent, which checks the connection and the content again.
                        DialogUtils
                            .createTitledMessageDialogWithLeft(
                                ActivityUtils.getTopActivity(),
                                null,
                                getString(R.string.sync_clock_tips2),
                                BaseApplication.getAppContext().getString(R.string.app_cancel),
                                BaseApplication.getAppContext().getString(R.string.save),
                                object : DialogUtils.ClickCallback {
                                    override fun onFirstButtonClick() { // 点击了取消

                                    }

                                    override fun onSecondButtonClick() {// 点击保存
                                        saveEvent(true)
                                    }
                                },
                            )?.show()
                    }
                }
            }
        } else {
            ToastHelper.showResToast(R.string.device_not_connected)
        }
    }

    /**
     * Converts the stored 0 to 23 hour for display. In 12-hour mode, 0 shows as "12:05 AM", 12 as
     * "12:05 PM" and 13 as "01:05 PM"; in 24-hour mode, 13 shows as "13:05".
     */
    private fun refreshTimeText() {
        val is24HourFormat = DateFormat.is24HourFormat(BaseApplication.getAppContext())
        val isAM = event!!.time.hour < 12
        var hour = if (is24HourFormat) event!!.time.hour else if (!isAM) (if (event!!.time.hour == 12) 12 else event!!.time.hour - 12) else if (event!!.time.hour == 0) 12 else event!!.time.hour
        binding.tvTime.setText(
            AppUtils.formatDisplayText(
                (if (hour < 10) "0$hour" else hour).toString() + ":" +
                (if (event!!.time.minute < 10) "0" + event!!.time.minute else event!!.time.minute) + if (!is24HourFormat) (if (!isAM) " PM" else " AM") else "",
            ),
        )
    }

    /**
     * 显示时间选择器.
     *
     * @param inHour   the in hour
     * @param inMinute the in minute
     */
    private fun showTimePicker(inHour: Int, inMinute: Int) {
        val timeDialog = TimePickerDialog(this)
        timeDialog.set24HourMode(DateFormat.is24HourFormat(BaseApplication.getAppContext()))
        timeDialog.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorDesLight))
        timeDialog.setOnTimePickedListener { hourValue, minuteValue, _, amLabel ->
            val isFormat24 = !DateFormat.is24HourFormat(BaseApplication.getAppContext())
            // The picker reports AM as the string "true".
            val isAM = "true" == amLabel
            // In 12-hour mode, a PM pick other than 12 PM adds 12 and 12 AM becomes 0. For example, 3 PM stores 15
            // and 12 AM stores 0. In 24-hour mode the value is stored as picked.
            val curHour = if (isFormat24) (if (!isAM) (if (hourValue == 12) 12 else hourValue + 12) else if (hourValue == 12) 0 else hourValue) else hourValue
            event!!.time.hour = curHour
            event!!.time.minute = minuteValue
            // The label shows the hour as picked, not the converted curHour, and adds AM or PM
            // only in 12-hour mode.
            binding.tvTime.text = (if (hourValue < 10) "0$hourValue" else hourValue).toString() + ":" +
                    (if (minuteValue < 10) "0$minuteValue" else minuteValue) + if (isFormat24) (if (isAM) " AM" else " PM") else ""
        }

        val wheelView = timeDialog.getWheelLayout()
        wheelView.setTimeLabel(":", " ", "")

        // The wheel starts at the event's stored hour and minute.
        val strResult = TimeFormatter.create(inHour, inMinute, 0)

        wheelView.setDefaultValue(strResult)
        wheelView.setLinkage(true, true)
        timeDialog.show()
    }

    /**
     * 显示日期选择器.
     *
     * @param inYear  the in year
     * @param inMonth the in month
     * @param inDay   the in day
     */
    private fun showDatePicker(inYear: Int, inMonth: Int, inDay: Int) {
        // The selectable range runs from January 1 of the current year to December 31 ten years
        // later.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val dateDialog = DateWheelDialog(this)
        val wheelView = dateDialog.getWheelLayout()
        dateDialog.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorDesLight))
        dateDialog.setOnDatePickedListener { year, month, day ->
            binding.tvDate.text =
                DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis(
                        "$year-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}",
                        "yyyy-MM-dd",
                    ),
                    "yMMMd",
                )
            // Only the date fields change; the hour and minute the time picker set are kept.
            event!!.time.year = year
            event!!.time.month = month
            event!!.time.day = day
        }

        wheelView.setDefaultValue(WheelDateUtils.create(inYear, inMonth, inDay))
        
        wheelView.setRange(
            WheelDateUtils.create(currentYear, 1, 1),
            WheelDateUtils.create(currentYear + 10, 12, 31),
        )

        wheelView.setLinkage(false, false)
        // The year wheel wraps around within the range set above.
        wheelView.getYearWheelView().setCyclicEnabled(true)
        dateDialog.show()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Passes every key event unchanged to the base class.
        return super.onKeyDown(keyCode, event)
    }

}
