/*
 * Looks up cities through a geocoding endpoint and pushes a daily forecast to the watch.
 * requestCityByLocation can store the found position and city in FitInfoStore and then call
 * syncWeather. syncWeather reads that position back, downloads the forecast with MyOkHttpClient,
 * converts it in toDeviceBean and sends it over BLE. isWeatherRunning blocks a second sync while
 * one is in flight. It is cleared when the watch reports a send state, or when the fetch or the
 * parse fails. City lookups run on the io scheduler and deliver results through a main-looper
 * Handler.
 */
package com.zaldevel.agmnexus.ui.device.weather.utils

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.zaldevel.agmnexus.net.https.InfoWearApi
import com.zaldevel.agmnexus.ui.device.weather.bean.SearchCityEntity
import com.zaldevel.agmnexus.ui.device.weather.bean.WeatherDays
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WeatherDayBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar

/**
 * Weather for the watch: finds cities by name or position (the server's geocoding), and sends the
 * daily forecast of the chosen place (WEATHER_LONGITUDE_LATITUDE, WEATHER_CITY_NAME) to the watch.
 */
object WeatherManagerUtils {
    private const val TAG = "WeatherManagerUtils"
    /**
     * Sent as the result limit of the name search; the position lookup sends "1" instead.
     */
    private const val CITY_LIMIT = "5"
    /**
     * Number of forecast days requested, sent as cnt in the forecast URL.
     */
    private const val FORECAST_DAYS = 7

    /** A forecast is being fetched or sent. */
    @JvmStatic
    var isWeatherRunning = false
        private set

    /** Each listener overrides the pair it needs. */
    interface WeatherCallback {
        fun onLocationChanged(cityName: String) {}
        fun onLocationError(msg: String) {}
        fun onSuccess(cityName: String) {}
        fun onFailed(msg: String) {}
    }

    /** The geocoding service answers plain JSON lists, unlike the app server's encrypted envelopes. */
    private val geocoding: InfoWearApi by lazy {
        // Built on first use. The base URL comes from app config and the weather app id is added
        // per call by appId().
        Retrofit.Builder().baseUrl(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(InfoWearApi::class.java)
    }

    private fun appId(): String = AppUtils.getStringValue("com.zaldevel.agmnexus.weatherAppId")

    /**
     * Nothing runs until the caller subscribes. firstElement keeps only the first emitted list,
     * and an error reaches the subscriber's error handler on the main thread.
     */
    fun searchCityByName(city: String): Maybe<List<SearchCityEntity>> =
        geocoding.searchCityByName(appId(), city, CITY_LIMIT)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })

    /**
     * Finds the city at a position. With save, the position and the city become the weather place;
     * with sync, its forecast is then sent to the watch.
     */
    fun requestCityByLocation(save: Boolean, sync: Boolean, lat: Double, lon: Double, callback: WeatherCallback) {
        // Asks for a single match. The first city's name is used, or an empty string when the list
        // is empty; that empty name is still stored when save is true.
        geocoding.searchCityByCoordinates(appId(), lat.toString(), lon.toString(), "1")
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe({ list ->
                val name = list.firstOrNull()?.name ?: ""
                if (save) {
                    // The longitude is stored first: lat 39.9 and lon 116.4 become "116.4,39.9".
                    // syncWeather reads it back in that order.
                    FitInfoStore.putInfo("WEATHER_LONGITUDE_LATITUDE", "$lon,$lat")
                    FitInfoStore.putInfo("WEATHER_CITY_NAME", name)
                }
                // Both pairs of callbacks fire, so a listener that overrides either pair is told;
                // errors below do the same.
                callback.onLocationChanged(name)
                callback.onSuccess(name)
                // Runs after saving, so with save true syncWeather uses the position just found.
                if (sync) syncWeather()
            }, { e ->
                LogManager.warn(TAG, "city by location failed: $e")
                callback.onLocationError(e.toString())
                callback.onFailed(e.toString())
            })
    }

    /** Fetches the daily forecast of the weather place and sends it to the watch. */
    fun syncWeather() {
        // An empty or malformed position splits into a size other than two. That case, a
        // disconnected watch, or a sync already running ends here with no callback and no log.
        val place = FitInfoStore.getInfo("WEATHER_LONGITUDE_LATITUDE", "").split(",")
        if (place.size != 2 || !ControlBleTools.getInstance().isConnect || isWeatherRunning) return
        // Set before the request starts, so a second call during the download returns at the check
        // above.
        isWeatherRunning = true
        // Continuing the example, "116.4,39.9" gives lat=39.9&lon=116.4, with cnt=7 and metric
        // units.
        val url = AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl") +
            "forecast/daily?lat=${place[1]}&lon=${place[0]}&cnt=$FORECAST_DAYS&units=metric&appid=${appId()}"
        MyOkHttpClient.getInstance().request(JsonRequestParams(object : JsonResponseListener {
            override fun onSuccess(data: Any?) {
                try {
                    // Any error while parsing or converting falls into the catch below, which
                    // clears the running flag.
                    val days = Gson().fromJson(data.toString(), WeatherDays::class.java)
                    ControlBleTools.getInstance().sendWeatherDailyForecast(toDeviceBean(days),
                        object : ParsingStateManager.SendCmdStateListener() {
                            override fun onState(state: SendCmdState) {
                                // Any reported state, success or not, ends the sync.
                                isWeatherRunning = false
                                LogManager.info(TAG, "weather sent: $state")
                            }
                        })
                } catch (e: Exception) {
                    isWeatherRunning = false
                    LogManager.warn(TAG, "forecast parse failed: $e")
                }
            }

            override fun onError(error: Any?) {
                isWeatherRunning = false
                LogManager.warn(TAG, "forecast failed: $error")
            }
        }), url)
    }

    /**
     * Stamps the bean with the phone's current local time and adds one entry per forecast day, in
     * list order; a null list gives a bean with no days.
     */
    private fun toDeviceBean(days: WeatherDays): WeatherDayBean {
        val bean = WeatherDayBean()
        val now = Calendar.getInstance()
        bean.year = now.get(Calendar.YEAR)
        // Calendar months start at 0, so January is sent as 1.
        bean.month = now.get(Calendar.MONTH) + 1
        bean.day = now.get(Calendar.DAY_OF_MONTH)
        bean.hour = now.get(Calendar.HOUR_OF_DAY)
        bean.minute = now.get(Calendar.MINUTE)
        bean.second = now.get(Calendar.SECOND)
        // The stored city name is used, with the forecast's own city name passed as the default to
        // getInfo.
        bean.cityName = FitInfoStore.getInfo("WEATHER_CITY_NAME", days.city?.name ?: "")
        bean.locationName = days.city?.name ?: ""
        days.list?.forEach { day ->
            val data = WeatherDayBean.Data()
            data.now_temperature = day.temp?.day.toDegrees()
            data.low_temperature = day.temp?.min.toDegrees()
            data.high_temperature = day.temp?.max.toDegrees()
            // Text that does not parse as a number becomes 0, and decimals are cut off: "64.7"
            // becomes 64.
            data.humidity = day.humidity?.toDoubleOrNull()?.toInt() ?: 0
            // Only the first weather entry of a day is used; a non-numeric id becomes 0.
            data.weather_id = day.weather?.firstOrNull()?.id?.toIntOrNull() ?: 0
            data.weather_name = day.weather?.firstOrNull()?.description ?: ""
            data.Wind_speed = day.speed?.toDoubleOrNull()?.toInt() ?: 0
            data.wind_info = day.deg?.toDoubleOrNull()?.toInt() ?: 0
            // The chance of rain comes as a fraction: "0.35" becomes 35.
            data.Probability_of_rainfall = ((day.pop?.toDoubleOrNull() ?: 0.0) * 100).toInt()
            data.sun_rise = day.sunrise ?: ""
            data.sun_set = day.sunset ?: ""
            bean.list.add(data)
        }
        return bean
    }

    /**
     * Rounds to the nearest degree, so "21.6" becomes 22 and "-3.5" becomes -3, because Math.round
     * rounds halves up. Null or non-numeric text becomes 0.
     */
    private fun String?.toDegrees(): Int = this?.toDoubleOrNull()?.let { Math.round(it).toInt() } ?: 0
}
