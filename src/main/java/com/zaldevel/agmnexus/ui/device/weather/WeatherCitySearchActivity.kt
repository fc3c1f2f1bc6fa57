/*
 * Lets the user choose the city whose weather is shown, either by searching city names or by
 * taking the device's current position. On opening, startPositioning checks network, location
 * services and permission, gets one GPS fix and turns it into a city name. That name, with the
 * fix's longitude and latitude, is kept in fields for the current-location row. Search text goes
 * through searchCity to requestCityList, and the results fill the shared cityList that the
 * RecyclerView adapter shows. Tapping a result or the current-location row writes the coordinates
 * and name to FitInfoStore preferences, sets RESULT_OK and finishes.
 */
package com.zaldevel.agmnexus.ui.device.weather

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NetworkUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.expansion.addToLifecycle
import com.zaldevel.agmnexus.ui.adapter.MultiTypeBindingAdapter
import com.zaldevel.agmnexus.ui.device.weather.bean.SearchCityEntity
import com.zaldevel.agmnexus.ui.device.weather.utils.MapManagerUtils
import com.zaldevel.agmnexus.ui.device.weather.utils.WeatherManagerUtils
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.ui.user.HelpCenterActivity
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.InputFilterUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.StringUtils
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityWeatherCitySearchBinding
import app.ui.binding.TextGridBinding
import io.reactivex.rxkotlin.subscribeBy

/**
 * 天气选择城市界面
 */
@AndroidEntryPoint
class WeatherCitySearchActivity :
    Hilt_WeatherCitySearchActivity<ActivityWeatherCitySearchBinding, DeviceModel>(
        ActivityWeatherCitySearchBinding::inflate, DeviceModel::class.java
    ), View.OnClickListener {
    /**
     * Created in initView, shown by searchCity and closed by dismissLoading when the search ends
     * in any way.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Built in initView over cityList. It stays null before that, which is why every call uses the
     * safe-call operator.
     */
    private var adapter: MultiTypeBindingAdapter<SearchCityEntity, ViewBinding>? = null
    private val tag: String = WeatherCitySearchActivity::class.java.simpleName
    /**
     * Search results backing the adapter. searchCity and requestCityList change it in place and
     * then call notifyDataSetChanged on the adapter built over it.
     */
    private var cityList: MutableList<SearchCityEntity> = mutableListOf()
    /**
     * Filled by the reverse-geocoding callback. The current-location tap is ignored while this,
     * longitude or latitude is an empty string.
     */
    private var cityName = ""
    private var longitude = ""
    private var latitude = ""

    /**
     * Sets up the dialog, the adapter and the list, then wires clicks and starts locating. The
     * adapter is created before the RecyclerView is given it.
     */
    override fun initView() {
        super.initView()
        setTitleText(R.string.select_city)
        loadingDialog = DialogUtils.createTextDialog(this)
        adapter = object : MultiTypeBindingAdapter<SearchCityEntity, ViewBinding>(cityList) {
            // There is only one row layout, so every item reports type 0 and is bound as a
            // TextGridBinding.
            override fun resolveItemType(item: SearchCityEntity): Int {
                return 0
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): TextGridBinding {
                return TextGridBinding.inflate(layoutInflater, parent, false)
            }

            override fun onBindItem(holder: ViewBinding, item: SearchCityEntity, position: Int) {
                bindSearchCity(holder as TextGridBinding, item, position)
            }

            fun bindSearchCity(
                bind: TextGridBinding,
                entity: SearchCityEntity,
                position: Int
            ) {
                bind.labelOne.text = entity.name
                // Shows country and state joined by a comma with no space, for example country
                // "US" and state "CA" give "US,CA".
                bind.labelFive.text = "${entity.country},${entity.state}"
                bind.container.setOnClickListener {
                    // Only this path sets WEATHER_BY_USER_CHOICE. The coordinates are stored
                    // longitude first, so lon 2.35 and lat 48.85 are saved as "2.35,48.85", the
                    // same format onClick writes.
                    FitInfoStore.spUtils.put("WEATHER_BY_USER_CHOICE", true)
                    LogManager.debug(tag, "WEATHER_LONGITUDE_LATITUDE 1 :${entity.lon},${entity.lat} ")
                    FitInfoStore.spUtils
                        .put("WEATHER_LONGITUDE_LATITUDE", "${entity.lon},${entity.lat}")
                    FitInfoStore.spUtils.put("WEATHER_CITY_NAME", entity.name)
                    // RESULT_OK tells the caller that the stored weather location has changed.
                    setResult(RESULT_OK)
                    finish()
                }
            }

        }
        binding.let { binding ->
            with(binding.rvCity) {
                adapter = this@WeatherCitySearchActivity.adapter
                layoutManager = LinearLayoutManager(this@WeatherCitySearchActivity)
            }

            setOnClickListeners(
                this,
                binding.btnSearch,
                binding.tvRelocate,
                binding.layoutCurrentLocation,
                binding.tvHelp
            )
            // Positioning starts as soon as the screen is set up, with no tap needed.
            startPositioning()

            binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the keyboard's search action runs a search and returns true to consume
                    // the event. Returning false for other actions leaves them to default
                    // handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchCity()
                        return true
                    }
                    return false
                }
            })
        }
        binding.tvHelp.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Assigning filters replaces any filters the field already had with the ones from
        // InputFilterUtils.
        binding.etSearch.filters = InputFilterUtils.emojiFilter(50)
    }

    override fun getTitleBarViewId(): Int = binding.layoutLoading.loadingView.id

    private fun dismissLoading() {
        DialogUtils.dismissDialog(loadingDialog)
    }

    private fun searchCity() {
        // Blank or whitespace-only input does nothing, and the trimmed text is what gets sent.
        if (TextUtils.isEmpty(binding.etSearch.text.toString().trim())) return
        // Old results are cleared before the request, so stale rows are not shown while the dialog
        // is up.
        cityList.clear()
        adapter?.notifyDataSetChanged()
        loadingDialog?.show()
        requestCityList(binding.etSearch.text.toString().trim())
    }

    /**
     * Three checks come before any location request: network, system location services, and
     * runtime permission. If the first or second fails, the method returns after a toast or after
     * opening settings, and the user must tap relocate to try again.
     */
    private fun startPositioning() {
        Log.i(tag, "positioning")

        if (!NetworkUtils.isConnected()) {
            ToastHelper.showResToast(R.string.error_network)
            return
        }

        if (!AppUtils.isLocationEnabled(BaseApplication.Companion.getAppContext())) {
            AppUtils.openLocationSettings()
            return
        }

        // Devices on Android 12 (API S) or later get the permission_location text. Older devices
        // get the message that leaves out background location.
        PermissionUtils.requestPermissions(
            lifecycle,
            getString(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.string.permission_location
                else R.string.location_permission_dialog_message_no_background
            ),
            PermissionUtils.getLocationPermissions()
        ) {
            binding.tvCurrentLocation.text = this@WeatherCitySearchActivity.getString(R.string.gps_loading)
            // Clearing cityName blocks the current-location tap until a new name arrives.
            // longitude and latitude keep their previous values until the next fix.
            cityName = ""
            // 获取经纬度
            MapManagerUtils.startLocation(object : MapManagerUtils.MapCallback {
                override fun onLocationChanged(gpsInfo: MapManagerUtils.GpsInfo?) {
                    // Stopping on the first callback makes each positioning a one-shot fix.
                    MapManagerUtils.stopLocation()
                    val lon = gpsInfo?.longitude
                    val lat = gpsInfo?.latitude
                    // Both fields are assigned from the fix here, before the null check below.
                    longitude = lon.toString()
                    latitude = lat.toString()
                    if (lat != null && lon != null) {
                        WeatherManagerUtils.requestCityByLocation(
                            true,
                            true,
                            lat.toDouble(),
                            lon.toDouble(),
                            object : WeatherManagerUtils.WeatherCallback {
                                override fun onLocationChanged(cityName: String) {
                                    // Moves the view update onto the UI thread. An empty or null
                                    // name leaves the loading text showing and cityName empty.
                                    runOnUiThread {
                                        if (!StringUtils.isEmptyOrNull(cityName)) {
                                            binding.tvCurrentLocation.text = cityName
                                            this@WeatherCitySearchActivity.cityName = cityName
                                        }
                                    }
                                }

                                override fun onLocationError(msg: String) {
                                    runOnUiThread {
                                        binding.tvCurrentLocation.text =
                                            this@WeatherCitySearchActivity.getString(R.string.weather_location_error)
                                        cityName = ""
                                    }
                                }

                            }
                        )
                    }
                }

                // Any failure marks the location as failed and disables the current-location tap
                // by clearing cityName.
                override fun onFailure(msg: String) {
                    MapManagerUtils.stopLocation()
                    binding.tvCurrentLocation.text =
                        this@WeatherCitySearchActivity.getString(R.string.weather_location_error)
                    cityName = ""
                    // Location service is switched off: offer to open the system settings
                    if (msg == "close") {
                        DialogUtils.createMessageDialog(
                            this@WeatherCitySearchActivity,
                            this@WeatherCitySearchActivity.getString(R.string.location_error),
                            this@WeatherCitySearchActivity.getString(R.string.cancel),
                            this@WeatherCitySearchActivity.getString(R.string.setting),
                            object : DialogUtils.ClickCallback {
                                // The first (cancel) button does nothing more here.
                                override fun onFirstButtonClick() {
                                }

                                override fun onSecondButtonClick() {
                                    // Opens the system location-source settings screen.
                                    startActivity(
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                }
                            }).show()
                    }
                }
            }, true)
        }
    }

    private fun requestCityList(city: String) {
        LogManager.info(tag, "requestCityList city = $city")
        // Each successful result replaces the whole list. A result, an error and an empty
        // completion each dismiss the loading dialog (a Maybe ends with only one of them).
        WeatherManagerUtils.searchCityByName(city)
            .subscribeBy(
                onError = {
                    dismissLoading()
                    //提示，搜索城市失败
                    val message = resources.getString(R.string.weather_city_failure)
                    ToastHelper.showToast(message)
                    LogManager.warn(tag, "search city by name error and message is ${it.message}")
                },
                onComplete = {
                    LogManager.warn(tag, "search city by name is complete")
                    dismissLoading()
                },
                onSuccess = {
                    LogManager.info(tag, "search city by name entity is $it")
                    dismissLoading()
                    cityList.clear()
                    if (it.isEmpty()) {
                        // An empty result list shows a toast and leaves the list cleared, so
                        // earlier results disappear.
                        ToastHelper.showToast(getString(R.string.no_city))
                    } else {
                        cityList.addAll(it)
                    }
                    adapter?.notifyDataSetChanged()
                }).addToLifecycle(this)
    }

    /**
     * Looks up which view was tapped by its id. A null view gives a null id, which matches no
     * branch.
     */
    override fun onClick(v: View?) {
        val vId = v?.id
        when (vId) {
            binding.btnSearch.id -> {
                searchCity()
            }

            binding.tvRelocate.id -> {
                startPositioning()
            }

            binding.layoutCurrentLocation.id -> {
                // Nothing is saved until reverse geocoding has given a name and both coordinates
                // have been recorded.
                if (cityName == "" || longitude == "" || latitude == "") {
                    return
                }
                LogManager.debug(tag, "WEATHER_LONGITUDE_LATITUDE 2 :$longitude,$latitude")
                // The coordinates are stored as "longitude,latitude", the same as a tapped search
                // result. Unlike a result, this path does not set WEATHER_BY_USER_CHOICE.
                FitInfoStore.spUtils.put("WEATHER_LONGITUDE_LATITUDE", "$longitude,$latitude")
                FitInfoStore.spUtils.put("WEATHER_CITY_NAME", cityName)
                setResult(RESULT_OK)
                finish()
            }

            binding.tvHelp.id -> {
                startActivity(Intent(this, HelpCenterActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any location request still running, for example when the screen closes before a
        // fix arrives.
        MapManagerUtils.stopLocation()
    }

}
