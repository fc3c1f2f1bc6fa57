/*
 * Shows the watch's alarm clocks or its event reminders in one list screen and lets the user add,
 * edit, toggle and delete them. The `type` intent extra picks the mode: 12 means clocks, and any
 * other value uses the event path in initData and onClick. Each adapter is built on this
 * activity's own clockList or eventList instance, and LiveData observers refill those lists in
 * place. Add and edit screens are started with reminderType as the request code. Their results,
 * and any delete or toggle, produce a changed copy of the list that goes back through the view
 * model, and the refreshed list then comes back through the observers.
 */
package com.zaldevel.agmnexus.ui.device.setting.remind

import android.app.Dialog
import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.expansion.launchRepeatOnStarted
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.ClockInfoBean
import com.zaldevel.ble.bean.EventInfoBean
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ItemEventBinding
import app.ui.binding.ListPanelBinding2
import app.ui.binding.SwitchRowBinding2

/**
 * 闹钟/事件提醒列表页
 */
@AndroidEntryPoint
class ClockEventReminderActivity : Hilt_ClockEventReminderActivity<ListPanelBinding2, DeviceModel>(ListPanelBinding2::inflate, DeviceModel::class.java), View.OnClickListener {

    /**
     * Created in initView and dismissed whenever any flow watched in observeFlows emits a value.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Kept as a field so the delete callback and both list observers can close it once the
     * refreshed list arrives after a delete.
     */
    private var deleteDialog: Dialog? = null
    private var fullDialog: Dialog? = null

    /**
     * Read from the `type` extra in initView, defaulting to 9. It picks the mode and also serves
     * as the request code for the add and edit screens.
     */
    private var reminderType = 0
    /**
     * Stays 0 until the view model reports a limit, and onClick treats a limit of 0 as having no
     * cap.
     */
    private var clockLimit = 0
    private var eventLimit = 0
    /**
     * The clock adapter holds this exact list instance, so updates must change it in place rather
     * than assign a new list.
     */
    private var clockList = mutableListOf<ClockInfoBean>()
    private var eventList = mutableListOf<EventInfoBean>()

    /**
     * Branches on reminderType, so it relies on initView having already read the intent extra. It
     * registers the list and limit observers first and only then asks the view model to load the
     * list.
     */
    override fun initData() {
        super.initData()

        observeFlows()

        if (reminderType == 12) {
            // 观察闹钟列表变化
            viewModel.deviceSetting.clockList.observe(this) { data ->
                if (data == null) return@observe
                LogUtils.i("闹钟提醒 —>${data.size}")
                LogUtils.w(data)
                // Clear plus addAll keeps the adapter's list reference valid before
                // notifyDataSetChanged.
                clockList.clear()
                clockList.addAll(data)
                binding.contentLayout.visibility = if (clockList.size > 0) VISIBLE else GONE

                // With 3 clocks and a limit of 5 this shows the prefix followed by "3/5". The
                // limit is read when the list arrives, so it can still show 0 if the limit has not
                // arrived yet.
                binding.countText.text = getString(R.string.pub_now_used) + "${clockList.size}/${clockLimit}"
                // With an empty list the filter bar is shown as the add entry, and otherwise the
                // title bar's right view is. Both route to onClick.
                binding.filterBar.visibility = if (clockList.size == 0) VISIBLE else GONE
                getRightView()?.visibility = if (clockList.size > 0) VISIBLE else GONE
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // Closes a delete dialog that is still open once the list refreshes after a
                // deletion.
                deleteDialog?.let { if (it.isShowing) it.dismiss() }
            }
            viewModel.deviceSetting.clockLimit.observe(this) { data ->
                clockLimit = data ?: 0
            }
            viewModel.getClockInfoList()
        } else {
            // 观察事件列表变化
            viewModel.deviceSetting.eventList.observe(this) { data ->
                if (data == null) return@observe
                LogUtils.i("事件提醒 —>${GsonUtils.toJson(data)}")
                eventList.clear()
                eventList.addAll(data)
                binding.contentLayout.visibility = if (eventList.size > 0) VISIBLE else GONE
                binding.countText.text = getString(R.string.pub_now_used) + "${eventList.size}/${eventLimit}"
                // Only the event mode toggles hintText, so it appears only when the list is empty.
                binding.hintText.visibility = if (eventList.size == 0) VISIBLE else GONE
                binding.filterBar.visibility = if (eventList.size == 0) VISIBLE else GONE
                getRightView()?.visibility = if (eventList.size > 0) VISIBLE else GONE
                binding.recyclerView.adapter?.notifyDataSetChanged()
                deleteDialog?.let { if (it.isShowing) it.dismiss() }
            }
            viewModel.deviceSetting.eventLimit.observe(this) { data ->
                eventLimit = data ?: 0
            }
            viewModel.loadEventInfoList()
        }
    }

    override fun initView() {
        super.initView()
        // Anything other than 12 or 13, including the default 9, gets the clock strings below.
        reminderType = intent.getIntExtra("type", 9)

        loadingDialog = DialogUtils.createTextDialog(this)

        getRightView()?.setOnClickListener(this)
        setTitleText(if (reminderType == 12) R.string.clock_title else if (reminderType == 13) R.string.event_title else R.string.clock_title)
        // 添加提示
        binding.footerText.text = if (reminderType == 12) getString(R.string.clock_hint) else if (reminderType == 13) getString(R.string.event_hint) else getString(R.string.clock_hint)
        binding.hintText.text = if (reminderType == 12) getString(R.string.clock_bar_title) else if (reminderType == 13) getString(R.string.event_bar_title) else getString(R.string.clock_bar_title)
        binding.emptyText.text = if (reminderType == 12) getString(R.string.clock_empty_hint) else if (reminderType == 13) getString(R.string.event_empty_hint) else getString(R.string.clock_empty_hint)
        // The filter bar and the right view share onClick as the add action.
        setOnClickListeners(this, binding.filterBar)
        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setHasFixedSize(true)
        // Picks the adapter only once, so the mode is fixed for the activity's life.
        recyclerView.adapter = if (reminderType == 12) createClockAdapter() else createEventAdapter()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    /**
     * Gives the base class the id of the title bar layout.
     */
    override fun getTitleBarViewId(): Int {
        return binding.titleBar.titleLayout.id
    }

    /**
     * The list counts as full only when its size equals a non-zero limit. For example, with a
     * limit of 5, five clocks bring up the full dialog, while with a limit of 0 the add screen
     * always opens.
     */
    override fun onClick(v: View) {
        if (v.id == binding.filterBar.id || v.id == getRightView()?.id) {
            if (reminderType == 12) {
                if (clockList.size == clockLimit && clockLimit != 0) {
                    showFullDialog()
                } else {
                    // Using reminderType as the request code makes the result arrive in the 12
                    // branch of onActivityResult.
                    startActivityForResult(Intent(this, AddAlarmClockActivity::class.java), reminderType)
                }
            } else {
                if (eventList.size == eventLimit && eventLimit != 0) {
                    showFullDialog()
                } else {
                    startActivityForResult(Intent(this, AddEventActivity::class.java), reminderType)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the list untouched.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                12 -> {
                    // Without a `data` extra the method returns without changes.
                    val clockInfoBean = data?.getSerializableExtra("data") as ClockInfoBean? ?: return
                    //修改闹钟放到原来的位置
                    val tempList = mutableListOf<ClockInfoBean>()
                    tempList.addAll(clockList)
                    // 查找原数据
                    val oldData = tempList.lastOrNull { it.id == clockInfoBean.id }
                    oldData?.let { tempList.remove(it) }
                    if (clockInfoBean.id != -1 && clockInfoBean.id < tempList.size) {
                        tempList.add(clockInfoBean.id, clockInfoBean)
                    } else {
                        tempList.add(clockInfoBean)
                    }
                    // Saving renumbers every id to its new position before sending the list.
                    saveClockList(tempList)
                    AppTrackingManager.reportFunctionStatus("6", "6")
                }

                13 -> {
                    // The index comes from the adapter position passed to AddEventActivity,
                    // defaulting to 0 when the extra is missing. A value of -1 or null appends,
                    // and any other value must be a valid position in the current list because it
                    // is replaced in place.
                    val eventInfoBean = data?.getSerializableExtra("data") as EventInfoBean?
                    val index = data?.getIntExtra("index", 0)
                    if (eventInfoBean != null) {
                        val tempList = mutableListOf<EventInfoBean>()
                        tempList.addAll(eventList)
                        if (index != null && index != -1) {
                            tempList.removeAt(index)
                            tempList.add(index, eventInfoBean)
                        } else {
                            tempList.add(eventInfoBean)
                        }
                        saveEventList(tempList)
                        AppTrackingManager.reportFunctionStatus("6", "2")
                    }
                }
            }
        }
    }

    /**
     * 创建闹钟适配器
     */
    private fun createClockAdapter(): BaseBindingAdapter<ClockInfoBean, SwitchRowBinding2> {
        // Binds rows to clockList itself, so refills done by the observer show up after
        // notifyDataSetChanged.
        return object : BaseBindingAdapter<ClockInfoBean, SwitchRowBinding2>(clockList) {

            override fun createBinding(parent: ViewGroup, viewType: Int): SwitchRowBinding2 {
                return SwitchRowBinding2.inflateAttached(layoutInflater, parent, false)
            }

            override fun onBindItem(binding: SwitchRowBinding2, item: ClockInfoBean, position: Int) {
                // The last row hides its divider line.
                if (clockList.size - 1 == position) {
                    binding.line.visibility = GONE
                } else {
                    binding.line.visibility = VISIBLE
                }
                binding.labelText.text = item.data.clockName
                binding.switchView.isChecked = item.data.isEnable
                // Converts to 12-hour form only when the system uses it: 0 becomes 12 AM, 12 stays
                // 12 PM, and 13 becomes 1 PM. In 24-hour form the hour is unchanged and no suffix
                // is added.
                var isAm = true
                val is12Hour = !DateFormat.is24HourFormat(BaseApplication.getAppContext())
                var hourTime = item.data.time.hour
                if (hourTime < 12) {
                    isAm = true
                } else {
                    isAm = false
                }
                if (is12Hour) {
                    if (isAm) {
                        if (hourTime == 0) {
                            hourTime = 12
                        }
                    } else {
                        if (hourTime > 12) {
                            hourTime -= 12
                        }
                    }
                }
                // Zero-pads the hour and minute, so hour 7 and minute 5 give "07:05 AM" in 12-hour
                // form and "07:05" otherwise.
                val dataTime = (if (hourTime < 10) "0$hourTime" else hourTime.toString()) + ":" + (if (item.data.time.minuter < 10) "0" + item.data.time.minuter else item.data.time.minuter.toString()) + (if (is12Hour) if (isAm) " AM" else " PM" else "")
                binding.valueText.text = AppUtils.formatDisplayText(dataTime)

                // The value 127 shows the every-day text and 0 shows the never text. Any other
                // value lists the enabled days from Monday to Sunday, joined by "、".
                when (item.data.weekDays) {
                    // 每天
                    127 -> binding.hintText.text = getString(R.string.pub_everyday)

                    // 永不
                    0 -> binding.hintText.text = getString(R.string.pub_never)

                    else -> {
                        val description = StringBuilder()
                        if (item.data.isMonday) {
                            description.append(getString(R.string.pub_week_monday))
                        }
                        if (item.data.isTuesday) {
                            if (description.isNotEmpty()) {
                                description.append("、")
                            }
                            description.append(getString(R.string.pub_week_tuesday))
                        }
                        if (item.data.isWednesday) {
                            if (description.isNotEmpty()) {
                                description.append("、")
                            }
                            description.append(getString(R.string.pub_week_wednesday))
                        }
                        if (item.data.isThursday) {
                            if (description.isNotEmpty()) {
                                description.append("、")
                            }
                            description.append(getString(R.string.pub_week_thursday))
                        }
                        if (item.data.isFriday) {
                            if (description.isNotEmpty()) {
                                description.append("、")
                            }
                            description.append(getString(R.string.pub_week_friday))
                        }
                        if (item.data.isSaturday) {
                            if (description.isNotEmpty()) {
                                description.append("、")
                            }
                            description.append(getString(R.string.pub_week_saturday))
                        }
                        if (item.data.isSunday) {
                            if (description.isNotEmpty()) {
                                description.append("、")
                            }
                            description.append(getString(R.string.pub_week_sunday))
                        }

                        binding.hintText.text = description
                    }
                }
                // The switch has already toggled itself by the time this listener runs. This line
                // reverts the visible state, and isEnable then receives the toggled value, so the
                // switch visibly changes only after the saved list returns through the observer.
                binding.switchView.setOnClickListener { view ->
                    binding.switchView.isChecked = !binding.switchView.isChecked
                    // The copy holds the same bean objects as clockList, so changing isEnable also
                    // changes the displayed item.
                    val templist = ArrayList<ClockInfoBean>()
                    templist.addAll(clockList)
                    if (position < templist.size) {
                        templist[position].data.isEnable = !binding.switchView.isChecked
                        saveClockList(templist)
                    }
                }
                // Opens the editor with this clock, and the result is merged in the 12 branch of
                // onActivityResult.
                binding.root.setOnClickListener {
                    startActivityForResult(
                        Intent(this@ClockEventReminderActivity, AddAlarmClockActivity::class.java).putExtra("data", item),
                        reminderType
                    )
                }
                // Passes the adapter position, and showDeleteDialog uses it as the list index to
                // remove.
                binding.root.setOnLongClickListener {
                    showDeleteDialog(position, item.data.clockName)
                    true
                }
            }
        }
    }

    /**
     * 创建事件适配器
     */
    private fun createEventAdapter(): BaseBindingAdapter<EventInfoBean, ItemEventBinding> {
        return object : BaseBindingAdapter<EventInfoBean, ItemEventBinding>(eventList) {

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemEventBinding {
                return ItemEventBinding.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(
                binding: ItemEventBinding,
                item: EventInfoBean,
                position: Int,
            ) {
                if (eventList.size - 1 == position) {
                    binding.lineView.visibility = GONE
                } else {
                    binding.lineView.visibility = VISIBLE
                }

                binding.descriptionText.text = item.description
                // Builds a year-month-day string from the event's fields without zero padding,
                // parses it with the "yyyy-MM-dd" pattern, and formats the millis with the "yMMMd"
                // skeleton.
                binding.dateText.text = DateTimeUtils.formatTimeWithPattern(
                    TimeUtils.string2Millis("${item.time.year}-${item.time.month}-${item.time.day}", "yyyy-MM-dd"), "yMMMd"
                )
                var isAm = true
                val is12Hour = !DateFormat.is24HourFormat(BaseApplication.getAppContext())
                var hourTime = item.time.hour
                if (hourTime < 12) {
                    isAm = true
                } else {
                    isAm = false
                }
                if (is12Hour) {
                    if (isAm) {
                        if (hourTime == 0) {
                            hourTime = 12
                        }
                    } else {
                        if (hourTime > 12) {
                            hourTime -= 12
                        }
                    }
                }
                val dataTime = (if (hourTime < 10) "0$hourTime" else hourTime.toString()) + ":" + (if (item.time.minute < 10) "0" + item.time.minute else item.time.minute.toString()) + (if (is12Hour) if (isAm) " AM" else " PM" else "")
                binding.timeText.text = AppUtils.formatDisplayText(dataTime)
                // The position goes along as `index` so the 13 branch of onActivityResult can
                // replace the event in place.
                binding.root.setOnClickListener {
                    startActivityForResult(
                        Intent(this@ClockEventReminderActivity, AddEventActivity::class.java)
                            .putExtra("data", item)
                            .putExtra("index", position), reminderType
                    )
                }
                binding.root.setOnLongClickListener {
                    showDeleteDialog(position, item.description)
                    true
                }
            }
        }
    }

    /**
     * 观察多个状态流
     */
    private fun observeFlows() {
        // 观察穿戴状态
        launchRepeatOnStarted {
            // This collector and the three below it do nothing with the emitted value except close
            // the loading dialog.
            viewModel.wearState.collect {
                loadingDialog?.dismiss()
            }
        }

        // 观察应用列表
        launchRepeatOnStarted {
            viewModel.applicationList.collect {
                loadingDialog?.dismiss()
            }
        }

        // 观察重启流
        launchRepeatOnStarted {
            viewModel.rebootFlow.collect {
                loadingDialog?.dismiss()
            }
        }

        // 观察喝水提醒
        launchRepeatOnStarted {
            viewModel.getDrinkWaterReminder().collect {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Renumbers ids to match positions before sending the list. For example, after deleting index
     * 1 from four clocks, the rest become ids 0, 1 and 2. The edit-merge logic in onActivityResult
     * relies on this.
     */
    private fun saveClockList(tempList: MutableList<ClockInfoBean>) {
        for ((index, item) in tempList.withIndex()) {
            item.id = index
        }
        LogUtils.i("闹钟提醒设置 templist == ${tempList.size}")
        LogUtils.w(tempList)
        viewModel.setClockInfoList(tempList)
    }

    /**
     * Events are sent unchanged because they are located by the positional `index` extra, not by
     * an id.
     */
    private fun saveEventList(tempList: List<EventInfoBean>) {
        LogUtils.i("事件提醒设置 templist == ${GsonUtils.toJson(tempList)}")
        viewModel.setEventInfoList(tempList)
    }

    /**
     * Picks the clock or event message by reminderType, with no action attached to the single
     * button.
     */
    private fun showFullDialog() {
        fullDialog = DialogUtils.createTitledRightMessageDialog(ActivityUtils.getTopActivity(), null,
            if (reminderType == 12) getString(R.string.clock_full) else getString(
                R.string.event_full
            ), getString(R.string.pub_hint_i_know), null)
        fullDialog?.show()
        fullDialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Here id is a list position, not a bean id. Only the second button deletes anything, and only
     * for types 12 and 13.
     */
    fun showDeleteDialog(id: Int, name: String?) {
        deleteDialog = DialogUtils.createTitledMessageDialogWithLeft(
            ActivityUtils.getTopActivity(),
            null,
            if (reminderType == 12) getString(R.string.clock_delete) else getString(
                R.string.event_delete
            ),
            getString(R.string.pub_cancel),
            getString(R.string.pub_hint_i_know),
            object : DialogUtils.ClickCallback {

                override fun onFirstButtonClick() {

                }

                override fun onSecondButtonClick() {
                    deleteDialog?.dismiss()
                    if (reminderType == 12) {
                        val tempList = mutableListOf<ClockInfoBean>()
                        tempList.addAll(clockList)
                        // Ignores a position past the end of the current list, which can happen if
                        // the list changed after the dialog opened.
                        if (id < tempList.size) {
                            tempList.removeAt(id)
                            saveClockList(tempList)
                        }
                    } else if (reminderType == 13) {
                        val tempList = mutableListOf<EventInfoBean>()
                        tempList.addAll(eventList)
                        if (id < tempList.size) {
                            tempList.removeAt(id)
                            saveEventList(tempList)
                        }
                    }
                }
            },
        )
        deleteDialog?.show()
    }
}
