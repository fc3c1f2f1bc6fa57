/*
 * Builds a one-day weather forecast from form fields and sends it to a connected device over BLE.
 * initData reads every file in the weather folder, takes each line as "id#name", and fills
 * weatherList. MyAdapter shows that list in a spinner, and choosing an entry copies its id into
 * input3. The button reads the city, three temperatures and the weather id from the form, and
 * stamps the current local time. It then hands the bean to ControlBleTools with a listener that
 * toasts only on success.
 */
package com.zaldevel.agmnexus.ui.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import app.ui.binding.FormDialogBinding
import com.zaldevel.agmnexus.expansion.getActivityThemeColor
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WeatherDayBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Calendar

import app.debug.WeatherEntry

class DebugWeatherActivity :
    Hilt_DebugWeatherActivity<FormDialogBinding, DeviceModel>(
        FormDialogBinding::inflate,
        DeviceModel::class.java
    ), View.OnClickListener {
    private var adapter: MyAdapter? = null
    /**
     * Created on load if absent, so files can be placed there for the next start.
     */
    private val weatherDir: String = PathUtils.getExternalAppDataPath() + "/weather"
    /**
     * Shared by the adapter, the spinner listener and the send handler, which all index it by
     * spinner position.
     */
    private val weatherList: MutableList<WeatherEntry> = ArrayList()

    override fun initData() {
        FileUtils.createOrExistsDir(weatherDir)
        val fileList = FileUtils.listFilesInDir(weatherDir)
        if (fileList.isNullOrEmpty()) {
            ToastUtils.showShort(weatherDir + " 目录文件为空")
            return
        }
        // Each line splits at its first '#'. "3#Sunny" gives id "3" and name "Sunny". A line with
        // no '#' gives the whole line as both id and name, because substringBefore and
        // substringAfter return the original string when the delimiter is missing.
        fileList.forEach { file ->
            BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8)).use { br ->
                while (br.ready()) {
                    val textLine = br.readLine()
                    val weatherId = textLine.substringBefore("#")
                    val weatherName = textLine.substringAfter("#")
                    weatherList.add(WeatherEntry(weatherName, weatherId))
                }
            }
        }
        // The null-safe call does nothing when no adapter has been set yet.
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        super.initView()
        setTitleText("天气设置")
        setOnClickListeners(this, binding.button)
        adapter = MyAdapter(this)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The id is copied as text, and the send handler parses it back to an Int, so a
                // non-numeric id from a file blocks sending.
                binding.input3.setText(weatherList[position].weatherId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBar.root.id
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            binding.button.id -> { //获取当前时间
                val weatherBean = WeatherDayBean()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()

                weatherBean.year = calendar.get(Calendar.YEAR)
                // Calendar months are zero-based, so +1 turns March from 2 into 3.
                weatherBean.month = calendar.get(Calendar.MONTH) + 1
                weatherBean.day = calendar.get(Calendar.DAY_OF_MONTH)
                // HOUR_OF_DAY gives 0–23, not a 12-hour value.
                weatherBean.hour = calendar.get(Calendar.HOUR_OF_DAY)
                weatherBean.minute = calendar.get(Calendar.MINUTE)
                weatherBean.second = calendar.get(Calendar.SECOND)

                weatherBean.cityName = binding.input1.text.toString()
                weatherBean.locationName = ""
                val data = WeatherDayBean.Data()
                // These fields must hold whole numbers. Empty or non-numeric text sends nothing.
                data.now_temperature = binding.input5.text.toString().toIntOrNull() ?: return
                data.low_temperature = binding.input4.text.toString().toIntOrNull() ?: return
                data.high_temperature = binding.input2.text.toString().toIntOrNull() ?: return
                // The form has no inputs for humidity, wind, rain or sun times, so these get fixed
                // zero or empty values.
                data.humidity = 0
                data.weather_id = binding.input3.text.toString().toIntOrNull() ?: return
                // The name comes from the spinner's selection, not from input3, so an edited id
                // can pair with another entry's name. With an empty list the position is -1 and
                // the name stays empty.
                data.weather_name = weatherList.getOrNull(binding.spinner.selectedItemPosition)?.weatherName ?: ""
                data.Wind_speed = 0
                data.wind_info = 0
                data.Probability_of_rainfall = 0
                data.sun_rise = ""
                data.sun_set = ""
                // The list carries exactly one day, stamped with the current time.
                weatherBean.list.add(data)
                // 发送指令
                ControlBleTools.getInstance().sendWeatherDailyForecast(
                    weatherBean,
                    object : ParsingStateManager.SendCmdStateListener() {

                        override fun onState(state: SendCmdState?) {
                            // Only SUCCEED shows the success toast. Other states
                            // show nothing.
                            if (state == SendCmdState.SUCCEED) {
                                ToastUtils.showShort("发送成功")
                            }
                        }
                    })
            }

        }
    }

    /**
     * Being inner, it reads the activity's weatherList directly, so the count and items reflect
     * the list's contents each time the spinner asks.
     */
    inner class MyAdapter(context: Context) : BaseAdapter() {

        override fun getCount(): Int {
            return weatherList.size
        }

        override fun getItem(position: Int): Any {
            return weatherList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A reused convertView already has its ViewHolder in the tag. Only newly inflated views
         * get one attached.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater = LayoutInflater.from(parent.context)
            val view: View =
                convertView ?: inflater.inflate(
                    android.R.layout.simple_spinner_item, parent, false
                ).apply {
                    tag = ViewHolder(this)
                }

            val holder = view.tag as ViewHolder
            holder.label?.text = weatherList[position].weatherName
            // The text color is resolved from the activity theme's textColor attribute on every
            // bind.
            holder.label?.setTextColor(this@DebugWeatherActivity.getActivityThemeColor(com.zaldevel.agmnexus.R.attr.textColor))
            return view
        }

        inner class ViewHolder(rootView: View?) {
            var label: TextView? = null
                private set

            init {
                this.bindViews(rootView)
            }

            private fun bindViews(rootView: View?) {
                // Relies on the platform spinner layout holding a TextView with id text1. A null
                // root throws on the !!.
                this.label = rootView!!.findViewById<View>(android.R.id.text1) as TextView
            }
        }
    }
}
