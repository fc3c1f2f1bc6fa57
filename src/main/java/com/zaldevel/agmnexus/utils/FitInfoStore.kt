/*
 * Keeps the app's user profile, goals, sync switches, device protocol and headset bindings in one
 * private SharedPreferences file named "info_fit". String values go through getInfo and putInfo on
 * the application context. Booleans and headset entries go through a blankj SPUtils instance
 * opened on the same file name, so both paths read and write the same keys. Each property pairs a
 * setter with a getter whose default is returned until that key is first written. Three observable
 * holders carry the bound watch's address and Bluetooth name for other components.
 */
package com.zaldevel.agmnexus.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.net.https.response.ProductListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.ble.utils.BleUtils
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

object FitInfoStore {
    fun setUnit(str: String) {
        putInfo("TargetTagUnit", str)
    }

    /**
     * Each getter rereads the preferences on every access, and apply updates the in-memory values
     * before the disk write, so a value set just before is seen at once.
     */
    val unit: String
        get() = getInfo("TargetTagUnit", "0")

    fun setWeight(str: String) {
        putInfo("UserTagWeight", str)
    }

    val weight: String
        get() = getInfo("UserTagWeight", "60")

    fun setSex(str: String) {
        putInfo("UserTagSex", str)
    }

    val sex: String
        get() = getInfo("UserTagSex", "0")

    fun setBirthday(str: String) {
        putInfo("UserTagBirthday", str)
    }

    val birthday: String
        get() = getInfo("UserTagBirthday", "2021-12-04")

    fun setHeight(str: String) {
        putInfo("UserTagHeight", str)
    }

    val height: String
        get() = getInfo("UserTagHeight", "170")

    fun setHead(str: String) {
        putInfo("UserTagHead", str)
    }

    val head: String
        get() = getInfo("UserTagHead", "")

    fun setNickname(str: String) {
        putInfo("UserTagNickname", str)
    }

    /**
     * The nickname default is a single space, not an empty string.
     */
    val nickname: String
        get() = getInfo("UserTagNickname", " ")

    fun setSleepTarget(str: String) {
        putInfo("TargetTagSleepTarget", str)
    }

    val sleepTarget: String
        get() = getInfo("TargetTagSleepTarget", "480")

    fun setSportTarget(str: String) {
        putInfo("TargetTagSportTarget", str)
    }

    val sportTarget: String
        get() = getInfo("TargetTagSportTarget", "8000")

    fun setDistanceTarget(str: String) {
        putInfo("TargetTagDistanceTarget", str)
    }

    val distanceTarget: String
        get() = getInfo("TargetTagDistanceTarget", "3")

    fun setConsumeTarget(str: String) {
        putInfo("TargetTagConsumeTarget", str)
    }

    val consumeTarget: String
        get() = getInfo("TargetTagConsumeTarget", "300")

    fun setTemperature(str: String) {
        putInfo("TargetTagTemperature", str)
    }

    val temperature: String
        get() = getInfo("TargetTagTemperature", "0")

    fun setBritishWeight(str: String) {
        putInfo("UserTagbritishWeight", str)
    }

    /**
     * These keys are stored apart from UserTagWeight and UserTagHeight, and nothing here converts
     * between them, so each setter changes only its own key.
     */
    val britishWeight: String
        get() = getInfo("UserTagbritishWeight", "132")

    fun setBritishHeight(str: String) {
        putInfo("UserTagbritishHeight", str)
    }

    val britishHeight: String
        get() = getInfo("UserTagbritishHeight", "68")

    @JvmStatic
    fun putInfo(key: String, value: String) {
        // Writes with apply, so the call returns before the value reaches disk; storeInfo and
        // saveServerValue write the same way.
        val settings = BaseApplication.getAppContext()
            .getSharedPreferences("info_fit", Context.MODE_PRIVATE)
        val editor = settings?.edit()
        editor?.putString(key, value)
        editor?.apply()
    }

    fun isStravaOn(): Boolean {
        // Every switch reads as false until its setter has been called.
        return spUtils.getBoolean("SWITCH_STRAVA", false)
    }

    fun setStravaSwitch(open: Boolean) {
        spUtils.put("SWITCH_STRAVA", open)
    }

    fun setGoogleFitSwitch(open: Boolean) {
        spUtils.put("SWITCH_GOOGLE_FIT", open)
    }

    fun isGoogleFitOn(): Boolean {
        return spUtils.getBoolean("SWITCH_GOOGLE_FIT", false);
    }

    fun isHealthConnectOn(): Boolean {
        return spUtils.getBoolean("SWITCH_HEALTH_CONNECT", false)
    }

    fun setHealthConnectSwitch(open: Boolean) {
        spUtils.put("SWITCH_HEALTH_CONNECT", open)
    }

    /**
     * The device type string itself is the key, so each type keeps one protocol value;
     * getDeviceProtocol finds it only when Global.deviceType equals the deviceType passed here.
     */
    fun saveDeviceProtocol(deviceType:String,protocolType:String){
        putInfo(deviceType,protocolType)
    }

    fun getDeviceProtocol():String{
       return  getInfo(Global.deviceType,"")
    }


    /**
     * Without this JvmName the Java getter would be getSpUtils(), which would clash with the
     * getSpUtils() function declared below.
     */
    @JvmStatic
    @get:JvmName("spUtils")
    val spUtils: SPUtils
        get() = SPUtils.getInstance("info_fit", Context.MODE_PRIVATE)

    /**
     * Returns defValue when the key has never been written.
     */
    @JvmStatic
    fun getInfo(key: String, defValue: String): String {
        val settings = BaseApplication.getAppContext()
            .getSharedPreferences("info_fit", Context.MODE_PRIVATE)
        return settings?.getString(key, defValue).toString()
    }


    @JvmStatic
    fun storeInfo(key: String, value: String) {
        val settings = BaseApplication.getAppContext()
            .getSharedPreferences("info_fit", Context.MODE_PRIVATE)
        val editor = settings?.edit()
        editor?.putString(key, value)
        editor?.apply()
    }

    /**
     * Removing a key that is not stored leaves the file unchanged.
     */
    fun removeInfo(key: String) {
        val settings = BaseApplication.getAppContext()
            .getSharedPreferences("info_fit", Context.MODE_PRIVATE)
        settings?.let {
            val editor = settings.edit()
            editor?.remove(key)?.apply()
        }
    }

    /**
     * Saves Bluetooth address of the bound headset
     * @param bleMac [String]
     * @param headsetMac [String] Bluetooth address of the headset to be bound
     */
    fun saveHeadsetMac(bleMac: String, headsetMac: String) {
        // Upper-casing with a fixed English locale makes "aa:bb" and "AA:BB" share one key
        // whatever the device language is; an empty bleMac stores nothing.
        if (TextUtils.isEmpty(bleMac)) return
        spUtils.put("HEADSET_MAC_KEY${bleMac.uppercase(Locale.ENGLISH)}", headsetMac)
    }

    /**
     * Gets the Bluetooth address of the headset to which the BLE device is bound
     * @param mac [String]
     * @return [String]
     */
    fun getHeadsetMac(mac: String): String {
        // Reads the key that saveHeadsetMac wrote for the same address, matched regardless of
        // letter case.
        if (TextUtils.isEmpty(mac)) return ""
        return spUtils.getString("HEADSET_MAC_KEY${mac.uppercase(Locale.ENGLISH)}", "")
    }

    /**
     * Saves the Bluetooth name of the headset to which BLE is bound
     * @param bleMac [String]
     * @param headsetName [String] Bluetooth name of the headset to be bound
     */
    fun saveHeadsetName(bleMac: String, headsetName: String) {
        if (TextUtils.isEmpty(bleMac)) return
        spUtils.put("HEADSET_NAME_KEY${bleMac.uppercase(Locale.ENGLISH)}", headsetName)
    }

    /**
     * Gets the headset bluetooth name of the BLE device
     * @param mac [String]
     * @return [String]
     */
    fun getHeadsetName(mac: String): String {
        if (TextUtils.isEmpty(mac)) return ""
        var headsetName: String? = spUtils.getString("HEADSET_NAME_KEY${mac.uppercase(Locale.ENGLISH)}", "")
        // With no stored name, a name is built from the first product whose deviceType equals
        // Global.deviceType.
        if(headsetName.isNullOrEmpty()){
            var product: ProductListResponse.Data? = null

            // Fall back to the product matching the current device type
            for(index in 0..Global.productList.size-1){
              if( Global.deviceType== Global.productList[index].deviceType ){
                  product =  Global.productList[index]
                  break
              }
            }

            if (product != null) {
                // For a product with btBleName "W", the result is "W_" followed by the string
                // BleUtils.getMacLastStr returns for mac and 4.
                headsetName = product.btBleName + "_" + BleUtils.getMacLastStr(mac, 4)
            }
        }
        // When no name is stored and no product matches, this returns the empty string read from
        // the preferences.
        return headsetName!!
    }


    /** Stores a value the server gave (MTU settings of the product). */
    fun saveServerValue(key: String, value: String) = putInfo(key, value)

    /** The bound watch's address and Bluetooth name, for observers. */
    val liveMacAddress = MutableLiveData<String>()
    /**
     * Starts as null until a value is assigned, while the two LiveData holders start with no
     * value; nothing in this object sets them.
     */
    val flowMacAddress = MutableStateFlow<String?>(null)
    val liveBleName = MutableLiveData<String>()

    /**
     * getSpUtils and getInstance both return the same spUtils property, and each read calls
     * SPUtils.getInstance again.
     */
    @JvmStatic
    fun getSpUtils(): SPUtils = spUtils

    @JvmStatic
    fun getInstance(): SPUtils = spUtils

    /**
     * The JvmName keeps this getter from clashing with the getDeviceProtocol() function it
     * delegates to.
     */
    @JvmStatic
    @get:JvmName("deviceProtocol")
    val deviceProtocol: String get() = getDeviceProtocol()

}
