/*
 * Keeps two notification-setting lists as JSON in FitInfoStore.spUtils: fixed system entries under
 * "NEW_MSG_NOTIFY_SYS" and per-app entries under "NEW_MSG_NOTIFY_OTHER". getUpdateSysNotifyItem
 * builds the fixed entries, copies saved on/off states onto them, writes the result back and
 * returns it. getUpdateAppNotifyItem scans launcher apps, skips the packages in
 * defaultAppPackages, merges the scan with the saved app list and saves it. The cached getters and
 * isMasterSwitch only read what those methods or the save methods stored. loadAppIcon resolves
 * icons by package name and memoizes them in iconCache.
 */
package com.zaldevel.agmnexus.datasource.impl

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.bean.NotifyItem
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.google.gson.reflect.TypeToken
import app.repository.WatchFaceRepository

/**
 * defaultAppPackages starts with this app and a set of dialer, contacts and messaging packages,
 * and getUpdateAppNotifyItem can add to it, so the list grows over this instance's life. iconCache
 * holds one icon per package and is never cleared.
 */
class MsgNotifyLocalDataSourceImpl(
    private val context: Context,
    private val mGson: Gson
) : WatchFaceRepository {
    // 根据包名缓存APP图标
    private val iconCache = HashMap<String, Drawable?>()

    // 默认的APP Package限制
    private val defaultAppPackages = arrayListOf(
        AppUtils.getAppPackageName(),
        "com.oneplus.dialer",
        "com.android.incallui",
        "com.android.phone",
        "com.samsung.android.dialer",
        "com.google.android.dialer",
        "com.android.contacts",
        "cn.nubia.contacts",
        "com.android.mms",
        "com.android.mms.service",
        "com.oneplus.mms",
        "com.samsung.android.messaging",
        "cn.nubia.mms",
        "com.google.android.apps.messaging"
    )

    /**
     * Rebuilds the system list in a fixed display order and overlays saved switch states where a
     * saved entry matches. It always persists and returns the rebuilt list, not the saved one.
     * When nothing is saved at all, every entry keeps its constructor defaults and the screen-on
     * entry is kept whatever the device setting says.
     */
    override fun getUpdateSysNotifyItem(): List<NotifyItem> {
        // setting may be null. The safe-call chain then yields null, which is not true, so the
        // screen-on entry is removed whenever saved data exists.
        val setting = Global.getDeviceSettingBean()
        val items = ArrayList<NotifyItem>()

        // 主开关
        items.add(
            NotifyItem(
                dial_type = 1,
                typeName = "TYPE_MAIN_SWITCH",
                title = context.getString(R.string.common_text_message_notification_alerts),
                isOpen = true
            )
        )

        // 消息亮屏
        items.add(
            NotifyItem(
                dial_type = 3,
                typeName = "TYPE_NOTIFY_LIGHT",
                title = context.getString(R.string.common_text_message_screen_on),
                isOpen = false,
                is_clickable = true
            )
        )

        // 系统提醒
        items.add(
            NotifyItem(
                dial_type = 1,
                typeName = "TYPE_SYS",
                title = context.getString(R.string.common_system_reminder),
                isOpen = false,
                is_clickable = false
            )
        )

        // 电话
        items.add(
            NotifyItem(
                dial_type = 1,
                typeName = "TYPE_CALL",
                packageName = "com.android.zhkj.call",
                title = context.getString(R.string.common_text_call_notification),
                small_picture = "device_msg_notify_item_call"
            )
        )

        // 短信
        items.add(
            NotifyItem(
                dial_type = 1,
                typeName = "TYPE_SMS",
                packageName = "com.android.zhkj.mms",
                title = context.getString(R.string.common_text_sms_notification),
                small_picture = "device_msg_notify_item_sms"
            )
        )

        // 未接来电
        items.add(
            NotifyItem(
                dial_type = 1,
                typeName = "TYPE_MISSED_CALL",
                packageName = "com.android.zhkj.miss_call",
                title = context.getString(R.string.common_text_missed_call),
                small_picture = "device_msg_notify_item_missed_call"
            )
        )

        // APP
        items.add(
            NotifyItem(
                dial_type = 2,
                typeName = "TYPE_APP",
                title = context.getString(R.string.common_application),
                isOpen = true,
                is_clickable = false
            )
        )

        // APP提醒
        items.add(
            NotifyItem(
                dial_type = 2,
                typeName = "TYPE_APP_OTHER",
                title = context.getString(R.string.common_app_notification_switch),
                isOpen = true,
                is_clickable = true,
                isCheck = true
            )
        )

        // 用已保存的配置恢复各项的开关状态
        val currentStr = getSysNotifyJson()
        // Each lookup matches on the localized title or the fixed typeName. A saved entry is
        // therefore still found when its stored title differs from the current string resource,
        // for example after a locale change.
        if (!currentStr.isNullOrBlank()) {
            val tempList: List<NotifyItem>? =
                GsonUtils.fromJson<List<NotifyItem>>(currentStr, object : TypeToken<List<NotifyItem>>() {}.type)
            // A saved list that parses to null or empty goes to the else branch. Only titles and
            // the screen-on entry are handled there, and no switch state is restored.
            if (tempList != null && tempList.isNotEmpty()) {
                // find returns the first match, so a duplicate saved entry with the same title or
                // typeName is ignored.
                var currentItem = tempList.find {
                    it.title == context.getString(R.string.common_text_message_notification_alerts) || it.typeName == "TYPE_MAIN_SWITCH"
                }
                if (currentItem != null) {
                    items.find {
                        it.title == context.getString(R.string.common_text_message_notification_alerts) || it.typeName == "TYPE_MAIN_SWITCH"
                    }?.apply {
                        // The title is reset to the current string, so the persisted list always
                        // carries titles in the active locale, while only isOpen comes from the
                        // saved entry.
                        title = context.getString(R.string.common_text_message_notification_alerts)
                        isOpen = currentItem.isOpen
                    }
                }

                // The screen-on entry is shown and restored only when the device setting flag is
                // true. Otherwise it is dropped from the list, so it is also absent from what gets
                // persisted.
                if (setting?.settingsRelated?.familiar_with_not_turning_on_the_screen == true) {
                    currentItem = tempList.find {
                        it.title == context.getString(R.string.common_text_message_screen_on) || it.typeName == "TYPE_NOTIFY_LIGHT"
                    }
                    if (currentItem != null) {
                        items.find {
                            it.title == context.getString(R.string.common_text_message_screen_on) || it.typeName == "TYPE_NOTIFY_LIGHT"
                        }?.apply {
                            title = context.getString(R.string.common_text_message_screen_on)
                            isOpen = currentItem.isOpen
                        }
                    }
                } else {
                    val id = items.find { it.title == context.getString(R.string.common_text_message_screen_on) || it.typeName == "TYPE_NOTIFY_LIGHT" }
                    id?.let {
                        // indexOf locates the entry just found by find. removeAt then deletes it,
                        // leaving the remaining entries in their original relative order.
                        val index = items.indexOf(id)
                        items.removeAt(index)
                    }
                }
                // The same find-and-overlay step repeats for the system, call, SMS, missed-call,
                // app and app-reminder entries. A saved entry missing for any of them leaves that
                // entry's constructor default in place.
                currentItem = tempList.find {
                    it.title == context.getString(R.string.common_system_reminder) || it.typeName == "TYPE_SYS"
                }
                if (currentItem != null) {
                    items.find {
                        it.title == context.getString(R.string.common_system_reminder) || it.typeName == "TYPE_SYS"
                    }?.apply {
                        title = context.getString(R.string.common_system_reminder)
                        isOpen = currentItem.isOpen
                    }
                }
                currentItem = tempList.find {
                    it.title == context.getString(R.string.common_text_call_notification) || it.typeName == "TYPE_CALL"
                }
                if (currentItem != null) {
                    items.find {
                        it.title == context.getString(R.string.common_text_call_notification) || it.typeName == "TYPE_CALL"
                    }?.apply {
                        title = context.getString(R.string.common_text_call_notification)
                        isOpen = currentItem.isOpen
                    }
                }
                currentItem = tempList.find {
                    it.title == context.getString(R.string.common_text_sms_notification) || it.typeName == "TYPE_SMS"
                }
                if (currentItem != null) {
                    items.find {
                        it.title == context.getString(R.string.common_text_sms_notification) || it.typeName == "TYPE_SMS"
                    }?.apply {
                        title = context.getString(R.string.common_text_sms_notification)
                        isOpen = currentItem.isOpen
                    }
                }
                currentItem = tempList.find {
                    it.title == context.getString(R.string.common_text_missed_call) || it.typeName == "TYPE_MISSED_CALL"
                }
                if (currentItem != null) {
                    items.find {
                        it.title == context.getString(R.string.common_text_missed_call) || it.typeName == "TYPE_MISSED_CALL"
                    }?.apply {
                        title = context.getString(R.string.common_text_missed_call)
                        isOpen = currentItem.isOpen
                    }
                }
                currentItem = tempList.find {
                    it.title == context.getString(R.string.common_application) || it.typeName == "TYPE_APP"
                }
                if (currentItem != null) {
                    items.find {
                        it.title == context.getString(R.string.common_application) || it.typeName == "TYPE_APP"
                    }?.apply {
                        title = context.getString(R.string.common_application)
                        isOpen = currentItem.isOpen
                    }
                }
                currentItem = tempList.find {
                    it.title == context.getString(R.string.common_app_notification_switch) || it.typeName == "TYPE_APP_OTHER"
                }
                if (currentItem != null) {
                    items.find {
                        it.title == context.getString(R.string.common_app_notification_switch) || it.typeName == "TYPE_APP_OTHER"
                    }?.apply {
                        title = context.getString(R.string.common_app_notification_switch)
                        isOpen = currentItem.isOpen
                    }
                }
            } else {
                // Saved JSON exists but holds no entries. Titles are reapplied and the screen-on
                // entry follows the same device-setting rule as above.
                var currentItem = items.find {
                    it.title == context.getString(R.string.common_text_message_notification_alerts) || it.typeName == "TYPE_MAIN_SWITCH"
                }
                currentItem?.title = context.getString(R.string.common_text_message_notification_alerts)

                if (setting?.settingsRelated?.familiar_with_not_turning_on_the_screen == true) {
                    currentItem = items.find {
                        it.title == context.getString(R.string.common_text_message_screen_on) || it.typeName == "TYPE_NOTIFY_LIGHT"
                    }
                    currentItem?.title =
                        context.getString(R.string.common_text_message_screen_on)
                } else {
                    val id = items.find { it.title == context.getString(R.string.common_text_message_screen_on) || it.typeName == "TYPE_NOTIFY_LIGHT" }
                    id?.let {
                        val index = items.indexOf(id)
                        items.removeAt(index)
                    }
                }
                currentItem = items.find {
                    it.title == context.getString(R.string.common_system_reminder) || it.typeName == "TYPE_SYS"
                }
                currentItem?.title = context.getString(R.string.common_system_reminder)
                currentItem = items.find {
                    it.title == context.getString(R.string.common_text_call_notification) || it.typeName == "TYPE_CALL"
                }
                currentItem?.title = context.getString(R.string.common_text_call_notification)
                currentItem = items.find {
                    it.title == context.getString(R.string.common_text_sms_notification) || it.typeName == "TYPE_SMS"
                }
                currentItem?.title = context.getString(R.string.common_text_sms_notification)
                currentItem = items.find {
                    it.title == context.getString(R.string.common_text_missed_call) || it.typeName == "TYPE_MISSED_CALL"
                }
                currentItem?.title = context.getString(R.string.common_text_missed_call)
                currentItem = items.find {
                    it.title == context.getString(R.string.common_application) || it.typeName == "TYPE_APP"
                }
                currentItem?.title = context.getString(R.string.common_application)
                currentItem = items.find {
                    it.title == context.getString(R.string.common_app_notification_switch) || it.typeName == "TYPE_APP_OTHER"
                }
                currentItem?.title = context.getString(R.string.common_app_notification_switch)
            }
        }

        // The rebuilt list overwrites the stored one, so later reads by isMasterSwitch and
        // getCachedSysNotifyItem see exactly what this call returned. It is serialized with
        // GsonUtils' own Gson, as in saveSysNotifyItems.
        FitInfoStore.spUtils.put("NEW_MSG_NOTIFY_SYS", GsonUtils.toJson(items))

        return items
    }

    /**
     * Returns an empty string when nothing has been saved under the app key.
     */
    override fun getAppNotifyJson(): String {
        return FitInfoStore.spUtils.getString("NEW_MSG_NOTIFY_OTHER", "")
    }

    /**
     * Returns null when the key is absent or its value is empty. Any other value is parsed into a
     * fresh ArrayList, with no merging against the fixed entries.
     */
    override fun getCachedSysNotifyItem(): List<NotifyItem>? {
        return FitInfoStore.spUtils.getString("NEW_MSG_NOTIFY_SYS")?.run {
            if (isNotEmpty()) {
                GsonUtils.fromJson<ArrayList<NotifyItem>>(this, object : TypeToken<ArrayList<NotifyItem>>() {}.type)
            } else {
                null
            }
        }
    }

    /**
     * Same contract as getCachedSysNotifyItem, but for the app list. This method parses with
     * GsonUtils' default Gson, whereas the list is written with mGson.
     */
    override fun getCachedAppNotifyItem(): List<NotifyItem>? {
        return FitInfoStore.spUtils.getString("NEW_MSG_NOTIFY_OTHER")?.run {
            if (isNotEmpty()) {
                GsonUtils.fromJson<ArrayList<NotifyItem>>(this, object : TypeToken<ArrayList<NotifyItem>>() {}.type)
            } else {
                null
            }
        }
    }

    override fun saveAppNotifyItems(list: List<NotifyItem>) {
        // The app list is serialized with the injected mGson, and getUpdateAppNotifyItem reads it
        // back with the same instance.
        FitInfoStore.spUtils.put("NEW_MSG_NOTIFY_OTHER", GsonUtils.toJson(mGson, list))
    }

    override fun saveSysNotifyItems(list: List<NotifyItem>) {
        FitInfoStore.spUtils.put("NEW_MSG_NOTIFY_SYS", GsonUtils.toJson(list))
    }

    /**
     * Returns true only when a saved system list exists, is non-empty, contains a main-switch
     * entry and that entry's isOpen is true. Every other case, including nothing saved yet, gives
     * false.
     */
    override fun isMasterSwitch(): Boolean {
        val currentStr = FitInfoStore.spUtils.getString("NEW_MSG_NOTIFY_SYS")
        if (!currentStr.isNullOrBlank()) {
            val tempList: List<NotifyItem>? =
                GsonUtils.fromJson<List<NotifyItem>>(currentStr, object : TypeToken<List<NotifyItem>>() {}.type)
            if (tempList != null && tempList.isNotEmpty()) {
                val currentItem = tempList.find {
                    it.title == context.getString(R.string.common_text_message_notification_alerts) || it.typeName == "TYPE_MAIN_SWITCH"
                }
                return currentItem?.isOpen == true
            }
        }
        return false
    }

    /**
     * Builds the current app list from installed launcher activities, then reconciles it with the
     * saved list. Saved entries keep their switch states, uninstalled apps are dropped, and new
     * apps are appended. The merged list is saved and returned.
     */
    override fun getUpdateAppNotifyItem(): List<NotifyItem> {
        val items = arrayListOf<NotifyItem>()

        // 过滤电话包名
        val packageManager = context.packageManager // 获取包管理器
        // Resolving ACTION_DIAL gives the default dialer activity. Its package is added to
        // defaultAppPackages so that the scan below leaves it out.
        val intent = Intent(Intent.ACTION_DIAL)
        var resolveInfo = packageManager.resolveActivity(intent, 0)
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            val packageName = resolveInfo.activityInfo.packageName
            // The contains check keeps defaultAppPackages free of duplicates even though it is
            // filled again on every call.
            if (!TextUtils.isEmpty(packageName) && !defaultAppPackages.contains(packageName)) {
                defaultAppPackages.add(resolveInfo.activityInfo.packageName)
            }
        }
        // A SENDTO intent with an smsto URI resolves to the default messaging app, which is
        // excluded in the same way as the dialer.
        val uri = Uri.parse("smsto:10086")
        val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
        resolveInfo = packageManager.resolveActivity(
            smsIntent, 0
        )
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            val packageName = resolveInfo.activityInfo.packageName
            if (!TextUtils.isEmpty(packageName) && !defaultAppPackages.contains(packageName)) {
                defaultAppPackages.add(resolveInfo.activityInfo.packageName)
            }
        }

        // 应用提醒
        items.add(
            NotifyItem(
                dial_type = 2,
                packageName = "com.android.zhkj.appall",
                title = BaseApplication.getAppContext().getString(R.string.notify_types_other_text)
            )
        )

        // 查询手机应用
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        // The launcher-category filter limits the scan to apps that show a home-screen entry.
        // Before this scan, items already holds the fixed "appall" entry, so that entry survives
        // the merge below.
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER) // 用于过滤已安装应用列表中的应用
        val resolveInfos =
            packageManager.queryIntentActivities(
                mainIntent,
                0
            ) // 查询以mainIntent所设定的过滤条件去匹配机器里
        // Every launcher activity outside defaultAppPackages becomes one item. An app with two
        // launcher activities yields two items with the same package, but the merge below keeps
        // only one saved entry for that package.
        for (res in resolveInfos) { // 遍历所有应用，并获取应用的label和package name
            if (res.activityInfo != null) {
                val packageName = res.activityInfo.packageName
                if (packageName != null && !defaultAppPackages.contains(packageName)) {
                    val packageName1 = res.activityInfo.packageName
                    // loadLabel returns the label the user sees in the launcher, and it becomes
                    // the entry's title.
                    val appName = res.loadLabel(packageManager).toString()
                    items.add(
                        NotifyItem(
                            2,
                            packageName = packageName1,
                            title = appName
                        )
                    )
                }
            }
        }

        // 是否有本地保存的数据
        val list = mutableListOf<NotifyItem>()
        val localStr = FitInfoStore.spUtils.getString("NEW_MSG_NOTIFY_OTHER")
        if (!localStr.isNullOrBlank()) {
            // The saved list is parsed with mGson, the same Gson instance that saveAppNotifyItems
            // writes with.
            list.addAll(GsonUtils.fromJson<List<NotifyItem>>(mGson, localStr, object : TypeToken<List<NotifyItem>>() {}.type))
        }
        if (items.isNotEmpty()) {
            // 移除本地保存的、但是又因为卸载或者其他导致的不存在的应用选项
            val removeItems = list.filterNot { localItem ->
                items.any { localItem.packageName == it.packageName }
            }
            // Saved entries whose package is not in the fresh scan are dropped. For example, with
            // saved [A, B, appall] and scanned [appall, A, C], B is removed and C is appended as a
            // new entry, while A keeps its saved switches.
            list.removeAll(removeItems)

            // 循环根据包名进去检查配置表，如果不存在，那么创建一个默认的配置
            items.forEach {
                val packageName = it.packageName
                var contextItem = list.find { item ->
                    item.packageName == packageName
                }
                // A package with no saved entry is added with dial_type 2, its package, title and
                // icon. All other fields take NotifyItem's defaults.
                if (contextItem == null) {
                    list.add(
                        NotifyItem(
                            2,
                            packageName = it.packageName,
                            title = it.title,
                            icon = it.icon
                        )
                    )
                } else {
                    // For an existing entry only the icon and title are refreshed from the scan,
                    // so the user's switch choices stay as saved.
                    contextItem.icon = it.icon
                    contextItem.title = it.title
                }
            }
            // 将列表保存下来
            saveAppNotifyItems(list)
        }
        // The result keeps the saved order for surviving entries, followed by new packages in scan
        // order. It is the same list that was just saved.
        return list
    }

    /**
     * Returns an empty string when nothing has been saved under the system key;
     * getUpdateSysNotifyItem treats that as "no saved states".
     */
    override fun getSysNotifyJson(): String {
        return FitInfoStore.spUtils.getString("NEW_MSG_NOTIFY_SYS", "")
    }

    /**
     * A cache hit returns at once. On a miss the launcher activities are scanned, and the icon of
     * the first one whose package equals packageName is cached and returned.
     */
    override fun loadAppIcon(packageName: String): Drawable? {
        // 根据包名获取图标
        try {
            // Only non-null icons are ever stored, so an unknown package triggers a full rescan on
            // every call.
            var drawable = iconCache[packageName]
            if (drawable != null) {
                return drawable
            }

            // 获取本地安装的应用包管理器
            val mpackageManager = BaseApplication.getAppContext().packageManager

            // 查找到应用本地的信息
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER) // 用于过滤已安装应用列表中的应用
            val resolveInfos =
                mpackageManager.queryIntentActivities(
                    mainIntent,
                    0
                ) // 查询以mainIntent所设定的过滤条件去匹配机器里
            for (res in resolveInfos) { // 遍历所有应用，并获取应用的label和package name
                if (res.activityInfo != null) {
                    val pkg = res.activityInfo.packageName
                    // TextUtils.equals compares the two package strings by content.
                    if (pkg != null && TextUtils.equals(pkg, packageName)) {
                        drawable = res.loadIcon(mpackageManager)
                        iconCache[packageName] = drawable
                        return drawable
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during the query or icon loading yields null and leaves the cache
            // unchanged.
            return null
        }
        // Reached when no launcher activity belongs to the package, for example an app without a
        // launcher entry or one that is not installed.
        return null
    }

}
