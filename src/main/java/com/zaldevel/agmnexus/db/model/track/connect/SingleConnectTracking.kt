/*
 * Stores one connection-tracking record as a LitePal row. It holds device, phone and app details,
 * a scene, start and end times, upload and limit flags, and stage data as one string. saveUpdate
 * stamps the timestamps and saves the row, returning false instead of throwing when saving fails.
 */
package com.zaldevel.agmnexus.db.model.track.connect

import com.zaldevel.agmnexus.utils.LogManager

import org.litepal.crud.LitePalSupport

class SingleConnectTracking() : LitePalSupport() {

    var userId = ""// 用户ID
    var appVer = ""// App 版本
    var phoneType = ""// 手机类型
    var systemVer = ""// 系统版本
    var deviceType = "" // 设备名称
    var deviceMac = ""// 设备MAC
    var deviceVer = ""// 设备版本
    var sceneType = "" // 连接场景
    var startTime = ""// 开始时间
    var endTime = ""// 结束时间
    var isLimitExceeded = false  // 限制调用 默认false
    var isUpload = false // 是否上传过 默认false
    var sdkData = ""// 具体的 sdk 数据
    var createDateTime: String = ""
    var upDateTime: String = ""

    fun saveUpdate(): Boolean {
        // Locks on the class object, so saveUpdate calls on any instances in this process run one
        // at a time.
        return synchronized(SingleConnectTracking::class.java) {
           try {
               // Set only on the first save. Later calls keep it and refresh only upDateTime, and
               // both are epoch-millisecond strings such as "1700000000000".
               if (createDateTime.isEmpty()){
                   createDateTime = System.currentTimeMillis().toString()
               }
               upDateTime = System.currentTimeMillis().toString()
               // The block's value is save()'s Boolean result, and a thrown exception is logged
               // and returned as false.
               save()
           }catch (e: Exception){
               LogManager.error("SingleConnectTracking","saveUpdate Exception e = $e")
               false
           }
        }
    }

    override fun toString(): String {
        return "SingleConnectTracking(userId='$userId', appVer='$appVer', phoneType='$phoneType', systemVer='$systemVer', deviceType='$deviceType', deviceMac='$deviceMac', deviceVer='$deviceVer', sceneType='$sceneType', startTime='$startTime', endTime='$endTime', isLimitExceeded=$isLimitExceeded, isUpload=$isUpload, sdkData='$sdkData')"
    }

}
