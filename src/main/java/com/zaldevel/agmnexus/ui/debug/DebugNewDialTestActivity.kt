/*
 * A debug screen that receives a dial description as JSON in its launching intent, shows the
 * dial's name and preview image, and then offers controls that push settings to a BLE device
 * through the ControlBleTools singleton. initView parses the intent first and then wires four
 * groups of controls: language selection fed by DeviceSettingLiveData, time and weekday setting,
 * goal values scaled by seek bars, and canned weather forecasts. All the time controls share one
 * Calendar and the is24Hour flag. Every date, time, hour preset and weekday button therefore edits
 * the same instant and sends it in the clock format currently chosen. Commands that take a
 * listener report their outcome as toasts.
 */
package com.zaldevel.agmnexus.ui.debug

import android.widget.ArrayAdapter
import android.widget.SeekBar
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldevel.agmnexus.R
import app.ui.binding.SettingsPanelBinding
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.ui.device.DeviceSettingLiveData
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.LanguageListBean
import com.zaldevel.ble.bean.UserInfo
import com.zaldevel.ble.bean.WeatherDayBean
import com.zaldevel.ble.bean.WeatherPerHourBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import app.debug.DebugItemDial
import java.util.Calendar

@AndroidEntryPoint
class DebugNewDialTestActivity : Hilt_DebugNewDialTestActivity<SettingsPanelBinding, DeviceModel>(
    SettingsPanelBinding::inflate,
    DeviceModel::class.java
) {
    /**
     * Returns the id of the title bar's root view, taken from the inflated binding.
     */
    override fun getTitleBarViewId(): Int {
        return binding.titleBar.root.id
    }

    /**
     * Parsed from the intent's json extra in initView. Only its name and effPath are read, for the
     * header text and the preview image.
     */
    private var dialInfo: DebugItemDial? = null

    /**
     * The latest value emitted by languageListLiveData. The save button indexes its languageList
     * by spinner position, so it must stay in step with selectedLanguageNames.
     */
    private var currentLanguage: LanguageListBean? = null

    /**
     * Display names ordered by device id: entry k is shown for a device id whose hex digits, read
     * as a decimal number, give k + 1 (see the observer).
     */
    private var languageNames = arrayOf(
        "阿尔巴尼亚语", "阿拉伯语", "阿姆哈拉语", "爱尔兰语", "奥利亚语", "巴斯克语", "白俄罗斯语", "保加利亚语", "波兰语", "波斯语", "布尔语",
        "丹麦语",
        "德语", "俄语", "法语", "菲律宾语", "芬兰语", "高棉语", "格鲁吉亚语", "古吉拉特语", "哈萨克语", "海地克里奥尔语", "韩语", "荷兰语",
        "加利西亚语", "加泰罗尼亚语",
        "捷克语", "卡纳达语", "克罗地亚语", "库尔德语", "拉丁语", "老挝语", "卢旺达语", "罗马尼亚语", "马尔加什语", "马拉地语", "马拉雅拉姆语",
        "马来语",
        "蒙古语", "孟加拉语", "缅甸语", "苗语", "南非祖鲁语", "尼泊尔语", "挪威语", "葡萄牙语", "日语", "瑞典语", "塞尔维亚语", "僧伽罗语",
        "斯洛伐克语",
        "索马里语", "塔吉克语", "泰卢固语", "泰米尔语", "泰语", "土耳其语", "乌尔都语", "乌克兰语", "乌兹别克语", "西班牙语", "希腊语", "匈牙利语",
        "伊博语",
        "意大利语", "印地语", "印尼语", "英语", "越南语", "繁体中文", "简体中文", "希伯来语")

    /**
     * Filled once from languageNames in initLanguageControls, in the same order; the observer
     * indexes into it.
     */
    private var languageNameList: MutableList<String> = ArrayList()
    /**
     * Names for the ids in currentLanguage.languageList, in the same order, and the backing list
     * of the spinner adapter. Spinner position i therefore maps back to languageList[i].
     */
    private var selectedLanguageNames: MutableList<String> = ArrayList()
    /**
     * A shared instant edited by the date picker, the time picker, the hour presets and the
     * weekday buttons. Each edit builds on the earlier ones, and the whole value is then sent
     * through setTime.
     */
    private val calendar =
        Calendar.getInstance()
    /**
     * The clock format passed with every setTime call and shown by the time picker. Only the 24H
     * and 12H buttons change it.
     */
    private var is24Hour = false

    override fun initView() {
        super.initView()
        setTitleText("新云表盘工具")
        // The screen cannot work without the dial JSON, so a null or empty extra closes the
        // activity before any control is wired.
        val tmp = intent.getStringExtra("json")
        if (null == tmp || tmp.isEmpty()) {
            finish()
            return
        }
        dialInfo = GsonUtils.fromJson(tmp, DebugItemDial::class.java)
        binding.headerText.text = dialInfo?.name
        ImageLoader.with(this)
            .loadFile(FileUtils.getFileByPath(dialInfo?.effPath))
            .centerCrop().into(binding.iconImage)

        initLanguageControls()
        initTimeControls()
        initSeekBars()
        initWeatherControls()
    }

    private fun initLanguageControls() {
        for (i in languageNames) {
            languageNameList.add(i)
        }

        // Runs on every emission, including later ones after a confirm click. It rebuilds the
        // spinner from scratch and keeps save disabled until the rebuild succeeds.
        DeviceSettingLiveData.getInstance().languageListLiveData().observe(this) {
            try {
                binding.saveButton.isEnabled = false
                currentLanguage = it
                // device language ids are hex-encoded 1-based indices into languageNameList
                val selectLanguageIndex =
                    ConvertUtils.int2HexString(it!!.selectLanguageId).toInt() - 1
                // For example, selectLanguageId 0x25 becomes "25", which reads as 25 and maps to
                // index 24. An id containing a hex letter, such as 0x1A, gives "1a", so toInt
                // throws; an index outside the list also throws. Either way the catch below shows
                // a toast and save stays disabled.
                val selectLanguageName = languageNameList[selectLanguageIndex]
                LogUtils.i("默认语言 $selectLanguageName")
                // An absent or empty languageList leaves selectedLanguageNames empty, so the
                // spinner shows no names and saving stays disabled.
                selectedLanguageNames.clear()
                if (null != currentLanguage!!.languageList && currentLanguage!!.languageList
                        .isNotEmpty()
                ) {
                    selectedLanguageNames.clear()
                    for (i in currentLanguage!!.languageList.indices) {
                        val selectLanguageId = currentLanguage!!.languageList[i]
                        // Each listed id goes through the same hex-digits-as-decimal conversion as
                        // the default language.
                        val languageIndex = ConvertUtils.int2HexString(selectLanguageId!!).toInt() - 1
                        val languageName = languageNameList[languageIndex]
                        selectedLanguageNames.add(languageName)
                    }
                }
                LogUtils.i("语言列表：" + GsonUtils.toJson(selectedLanguageNames))
                val selectedLanguageAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item,
                    selectedLanguageNames
                )
                selectedLanguageAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item
                )
                binding.spinner.adapter = selectedLanguageAdapter
                // Preselects the device's current language among the listed names.
                binding.spinner.setSelection(
                    selectedLanguageNames.indexOf(
                        selectLanguageName
                    )
                )
                binding.saveButton.isEnabled = selectedLanguageNames.isNotEmpty()
            } catch (e: Exception) {
                // Any failure in parsing or lookup ends up here. If it happens before the adapter
                // is set, the spinner keeps its previous contents.
                ToastUtils.showShort("获取语言异常")
            }
        }

        // Requests the language list from the device. No listener is passed, so this handler never
        // sees the result itself.
        ClickUtils.applySingleDebouncing(binding.confirmButton) {
            if (!ControlBleTools.getInstance().isConnect()) {
                ToastHelper.showResToast(R.string.connect_ble_and)
            }
            //获取语言列表
            ControlBleTools.getInstance().getLanguageList(null)
        }

        ClickUtils.applySingleDebouncing(binding.saveButton) {
            if (!ControlBleTools.getInstance().isConnect()) {
                ToastHelper.showResToast(R.string.connect_ble_and)
            }
            if (currentLanguage != null) {
                // Uses the spinner position as an index into languageList. This is valid because
                // selectedLanguageNames was built from that list in the same order.
                val setLanguageId = currentLanguage!!.languageList[binding.spinner.selectedItemPosition]
                ControlBleTools.getInstance().setLanguage(setLanguageId!!, null)
            }
        }

        // This button and the next send fixed raw language ids, without consulting the spinner or
        // currentLanguage.
        ClickUtils.applySingleDebouncing(binding.resetButton) {
            if (!ControlBleTools.getInstance().isConnect()) {
                ToastHelper.showResToast(R.string.connect_ble_and)
            }
            ControlBleTools.getInstance().setLanguage(113,null)
        }

        ClickUtils.applySingleDebouncing(binding.cancelButton) {
            if (!ControlBleTools.getInstance().isConnect()) {
                ToastHelper.showResToast(R.string.connect_ble_and)
            }
            ControlBleTools.getInstance().setLanguage(104,null)
        }
    }

    /**
     * Each seek bar here only updates a text label while it is dragged. The delete button reads
     * the values later, as percentages that divide the typed goals.
     */
    private fun initSeekBars() {
        binding.speedSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.speedLabel.text = "$progress %"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.brightnessSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.brightnessLabel.text = "$progress %"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.volumeSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.volumeLabel.text = "$progress %"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.contrastSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.speedLabel.text = "$progress %"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Builds a UserInfo from the four text fields and the four seek bars and sends it with
        // setUserProfile. Any text that is not an integer makes toInt throw, which the catch below
        // handles.
        ClickUtils.applySingleDebouncing(binding.deleteButton) {
            if (!ControlBleTools.getInstance().isConnect()) {
                ToastHelper.showResToast(R.string.connect_ble_and)
            }
            try {
                val stepText = binding.noteEdit.text.toString().trim()
                val distanceText = binding.phoneEdit.text.toString().trim()
                val calText = binding.nameEdit.text.toString().trim()
                val sleepText = binding.addressEdit.text.toString().trim()
                // Blank or zero inputs fall back to 500, 100, 50 and 50. A negative number is kept
                // as typed.
                var step =
                    if (stepText.isNotEmpty() && stepText.toInt() != 0) stepText.toInt() else 500
                var distance =
                    if (distanceText.isNotEmpty() && distanceText.toInt() != 0) distanceText.toInt() else 100
                var cal =
                    if (calText.isNotEmpty() && calText.toInt() != 0) calText.toInt() else 50
                var sleep =
                    if (sleepText.isNotEmpty() && sleepText.toInt() != 0) sleepText.toInt() else 50
                // Worked example: with step 500 and speedSeek at 50, the goal is ceil(500.0 / 50 *
                // 100) = 1000. At progress 100 it is 500, and at 0 the divisor becomes 1, giving
                // 50000.
                val userInfo = UserInfo()
                // goal = entered value scaled up by the seek bar percentage (0 % counts as 1 %)
                userInfo.stepGoal =
                    Math.ceil(step * 1.0 / (if (binding.speedSeek.progress == 0) 1 else binding.speedSeek.progress) * 100).toInt()
                userInfo.distanceGoal =
                    Math.ceil(distance * 1.0 / (if (binding.brightnessSeek.progress == 0) 1 else binding.brightnessSeek.progress) * 100).toInt()
                userInfo.calGoal =
                    Math.ceil(cal * 1.0 / (if (binding.volumeSeek.progress == 0) 1 else binding.volumeSeek.progress) * 100).toInt()
                userInfo.goalSleepMinute =
                    Math.ceil(sleep * 1.0 / (if (binding.contrastSeek.progress == 0) 1 else binding.contrastSeek.progress) * 100).toInt()
                // Apart from the goals, the profile fields are fixed values.
                userInfo.age = 20
                userInfo.height = 170
                userInfo.birthday = 0
                userInfo.sex = 1
                userInfo.weight = 150f
                ToastHelper.showToast(
                    "设置目标：" + "步数：" + userInfo.stepGoal + "" +
                            ",距离：" + userInfo.distanceGoal + ",卡路里：" + userInfo.calGoal + ",睡眠时长：" + userInfo.goalSleepMinute
                )
                // The listener shows the device's result as a toast; only SUCCEED counts as
                // success.
                ControlBleTools.getInstance().setUserProfile(
                    userInfo, object : ParsingStateManager.SendCmdStateListener() {
                        override fun onState(state: SendCmdState) {
                            when(state){
                                SendCmdState.SUCCEED-> ToastHelper.showToast("设置目标成功")
                                else ->ToastHelper.showToast("设置目标：失败：$state")
                            }
                        }
                    })
            } catch (e: Exception) {
                // Parsing failures land here before anything is sent to the device.
                e.printStackTrace()
                ToastHelper.showToast("填入数据有误，请填入有效整数值")
            }

        }
    }

    /**
     * editButton and closeButton pick 24H or 12H format, refreshButton and openButton set the hour
     * to 8 or 16, and the seven buttons from backButton to skipButton pick Monday through Sunday.
     */
    private fun initTimeControls() {
        ClickUtils.applySingleDebouncing(binding.editButton) {
            onSetTime24HClick()
        }

        ClickUtils.applySingleDebouncing(binding.closeButton) {
            onSetTime12HClick()
        }

        ClickUtils.applySingleDebouncing(binding.refreshButton) {
            onSetMorningClick()
        }

        ClickUtils.applySingleDebouncing(binding.openButton) {
            onSetEveningClick()
        }

        ClickUtils.applySingleDebouncing(binding.backButton) {
            onWeekButton1Click()
        }

        ClickUtils.applySingleDebouncing(binding.nextButton) {
            onWeekButton2Click()
        }

        ClickUtils.applySingleDebouncing(binding.previousButton) {
            onWeekButton3Click()
        }

        ClickUtils.applySingleDebouncing(binding.applyButton) {
            onWeekButton4Click()
        }

        ClickUtils.applySingleDebouncing(binding.helpButton) {
            onWeekButton5Click()
        }

        ClickUtils.applySingleDebouncing(binding.doneButton) {
            onWeekButton6Click()
        }

        ClickUtils.applySingleDebouncing(binding.skipButton) {
            onWeekButton7Click()
        }

        // Reset to now, so the pickers start from the moment the controls are wired.
        calendar.timeInMillis = System.currentTimeMillis()

        // 初始化日期选择器
        binding.datePicker.init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]) { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            // monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged. The hour
            // and minute already held in calendar are kept.
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            if (!ControlBleTools.getInstance().isConnect()) {
                ToastHelper.showResToast(R.string.connect_ble_and)
            }
            ControlBleTools.getInstance().setTime(calendar.timeInMillis, is24Hour, null)
        }

        // The picker starts in 12-hour view, because is24Hour is false until a format button is
        // pressed.
        binding.timePicker.setIs24HourView(is24Hour)
        binding.timePicker.currentHour = calendar[Calendar.HOUR_OF_DAY]
        binding.timePicker.currentMinute = calendar[Calendar.MINUTE]

        // Fires on every hour or minute change, so each step sends a setTime with the full
        // calendar value.
        binding.timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)

            if (!ControlBleTools.getInstance().isConnect()) {
                ToastHelper.showResToast(R.string.connect_ble_and)
            }
            ControlBleTools.getInstance().setTime(calendar.timeInMillis, is24Hour, null)
        }
    }

    /**
     * Weekday numbers 1 to 7 stand for Monday to Sunday; see setWeekday.
     */
    private fun onWeekButton1Click() {
        setWeekday(calendar, 1)
    }

    private fun onWeekButton2Click() {
        setWeekday(calendar, 2)
    }

    private fun onWeekButton3Click() {
        setWeekday(calendar, 3)
    }

    private fun onWeekButton4Click() {
        setWeekday(calendar, 4)
    }

    private fun onWeekButton5Click() {
        setWeekday(calendar, 5)
    }

    private fun onWeekButton6Click() {
        setWeekday(calendar, 6)
    }

    private fun onWeekButton7Click() {
        setWeekday(calendar, 7)
    }

    private fun onSetTime24HClick() {
        if (!ControlBleTools.getInstance().isConnect()) {
            ToastHelper.showResToast(R.string.connect_ble_and)
        }
        // Sends the system clock rather than calendar, so picker edits are not included. The new
        // format is only recorded afterwards, for later sends.
        ControlBleTools.getInstance().setTime(System.currentTimeMillis(), true, null)
        is24Hour = true
        binding.timePicker.setIs24HourView(is24Hour)
    }

    private fun onSetTime12HClick() {
        if (!ControlBleTools.getInstance().isConnect()) {
            ToastHelper.showResToast(R.string.connect_ble_and)
        }
        // Same as the 24H button, but it sends and records the 12-hour format.
        ControlBleTools.getInstance().setTime(System.currentTimeMillis(), false, null)
        is24Hour = false
        binding.timePicker.setIs24HourView(is24Hour)
    }

    private fun onSetMorningClick() {
        if (!ControlBleTools.getInstance().isConnect()) {
            ToastHelper.showResToast(R.string.connect_ble_and)
        }
        // Only the hour changes; the minutes and date already in calendar are kept and sent.
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        binding.timePicker.currentHour = calendar[Calendar.HOUR_OF_DAY]
        ControlBleTools.getInstance().setTime(calendar.timeInMillis, is24Hour, null)
    }

    private fun onSetEveningClick() {
        if (!ControlBleTools.getInstance().isConnect()) {
            ToastHelper.showResToast(R.string.connect_ble_and)
        }
        // Like the morning preset, but with hour 16.
        calendar.set(Calendar.HOUR_OF_DAY, 16)
        binding.timePicker.currentHour = calendar[Calendar.HOUR_OF_DAY]
        ControlBleTools.getInstance().setTime(calendar.timeInMillis, is24Hour, null)
    }


    /**
     * Sends a daily forecast and then an hourly one, both built from two typed integers, the
     * temperature and the weather id. All other values are fixed.
     */
    private fun initWeatherControls() {
        ClickUtils.applySingleDebouncing(binding.shareButton) {

            if (!ControlBleTools.getInstance().isConnect()) {
                ToastHelper.showResToast(R.string.connect_ble_and)
            }
            try {

                var weatherBean = WeatherDayBean()
                val cal = Calendar.getInstance()
                // The device time is synced first, using a fresh current time. Because this
                // happens before the fields are parsed, an invalid temperature still sends the
                // time but no weather.
                ControlBleTools.getInstance().setTime(cal.timeInMillis, is24Hour, null)
                cal.timeInMillis = System.currentTimeMillis()
                weatherBean.year = cal[Calendar.YEAR]
                // Adding 1 turns Calendar's zero-based month into the range 1 to 12.
                weatherBean.month = cal[Calendar.MONTH] + 1
                weatherBean.day = cal[Calendar.DAY_OF_MONTH]
                weatherBean.hour = cal[Calendar.HOUR_OF_DAY]
                weatherBean.minute = cal[Calendar.MINUTE]
                weatherBean.second = cal[Calendar.SECOND]
                weatherBean.cityName = "ShenZhen"
                weatherBean.locationName = "CN"
                // Both fields must parse as Int. Blank or non-numeric text throws and jumps to the
                // catch before any weather is sent.
                var nowTemperature =
                    binding.emailEdit.text.toString().trim().toInt()
                var weatherId = binding.codeEdit.text.toString().trim().toInt()
                // Adds four identical daily entries. Each has its low and high 2 degrees either
                // side of the typed value, so 25 gives 23 and 27.
                for (i in 0..3) {
                    val data: WeatherDayBean.Data = WeatherDayBean.Data()
                    data.aqi = 80
                    data.now_temperature = nowTemperature
                    data.low_temperature = nowTemperature - 2
                    data.high_temperature = nowTemperature + 2
                    data.humidity = 70
                    data.weather_id = weatherId
                    data.weather_name = "Clouds"
                    data.Wind_speed = 2
                    data.wind_info = 252
                    data.Probability_of_rainfall = 4
                    data.sun_rise = "1568958164"
                    data.sun_set = "1569002733"
                    weatherBean.list.add(data)
                }
                ControlBleTools.getInstance().sendWeatherDailyForecast(
                    weatherBean, object : ParsingStateManager.SendCmdStateListener() {
                        override fun onState(state: SendCmdState) {
                            when(state){
                                SendCmdState.SUCCEED-> ToastHelper.showToast("设置天气成功")
                                else ->ToastHelper.showToast("设置天气：失败：$state")
                            }
                        }
                    })

                val cityWeatherBean = WeatherPerHourBean()
                cal.timeInMillis = System.currentTimeMillis()
                // The same timestamp and location header as the daily forecast, taken from a
                // second reading of the clock.
                cityWeatherBean.year = cal[Calendar.YEAR]
                cityWeatherBean.month = cal[Calendar.MONTH] + 1
                cityWeatherBean.day = cal[Calendar.DAY_OF_MONTH]
                cityWeatherBean.hour = cal[Calendar.HOUR_OF_DAY]
                cityWeatherBean.minute = cal[Calendar.MINUTE]
                cityWeatherBean.second = cal[Calendar.SECOND]
                cityWeatherBean.cityName = "ShenZhen"
                cityWeatherBean.locationName = "CN"
                // Adds 96 hourly entries, reusing WeatherDayBean.Data. Humidity, wind speed,
                // wind_info and rain probability each rise by one per entry, so entry 0 has
                // humidity 60 and entry 95 has 155.
                for (i in 0..95) {
                    val data: WeatherDayBean.Data = WeatherDayBean.Data()
                    data.now_temperature = nowTemperature
                    data.humidity = i + 60
                    data.weather_id = weatherId
                    data.Wind_speed = i + 2
                    data.wind_info = i + 252
                    data.Probability_of_rainfall = i + 4
                    cityWeatherBean.list.add(data)
                }
                // Sent straight after the daily forecast, without waiting for its listener. Both
                // listeners show the same toast texts, so the two results cannot be told apart.
                ControlBleTools.getInstance().sendWeatherPreHour(
                    cityWeatherBean,
                    object : ParsingStateManager.SendCmdStateListener() {
                        override fun onState(state: SendCmdState) {
                            when(state){
                                SendCmdState.SUCCEED-> ToastHelper.showToast("设置天气成功")
                                else ->ToastHelper.showToast("设置天气：失败：$state")
                            }
                        }
                    }
                )

            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToast("填入数据有误，请填入有效整数值")
            }

        }
    }

    /**
     * Moves the shared calendar to the requested weekday, sends it, and shows the resulting date
     * in the date picker. Values 1 to 6 map to Monday through Saturday; 7 or any other value
     * leaves the default, Sunday.
     */
    private fun setWeekday(cal: Calendar, week: Int) {
        if (!ControlBleTools.getInstance().isConnect()) {
            ToastHelper.showResToast(R.string.connect_ble_and)
        }

        var targetWeek = Calendar.SUNDAY // 默认为星期日

        when (week) {
            1 -> targetWeek = Calendar.MONDAY
            2 -> targetWeek = Calendar.TUESDAY
            3 -> targetWeek = Calendar.WEDNESDAY
            4 -> targetWeek = Calendar.THURSDAY
            5 -> targetWeek = Calendar.FRIDAY
            6 -> targetWeek = Calendar.SATURDAY
            else -> {}
        }

        // Setting DAY_OF_WEEK keeps the calendar's current week, so the resulting date depends on
        // the locale's first day of the week. For example, with weeks starting on Sunday, asking
        // for Sunday from a Wednesday goes back three days.
        cal[Calendar.DAY_OF_WEEK] = targetWeek
        ControlBleTools.getInstance().setTime(cal.timeInMillis, is24Hour, null)

        // 更新日期显示
        binding.datePicker.updateDate(cal[Calendar.YEAR], cal.get(Calendar.MONTH), cal[Calendar.DAY_OF_MONTH])
    }
}
