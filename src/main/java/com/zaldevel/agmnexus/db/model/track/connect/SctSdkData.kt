/*
 * Holds a record of connection stages, each stage kept in its own nested holder. ConnectBle,
 * DiscoverServices, EnablingServices and GetMTU each hold duration, result, startTime and state.
 * AbnormalDisconnection keeps only result and state, and ConnectListInfo keeps only a repeat
 * count. Every value is a nullable String, so callers store whatever text they have, and nothing
 * here parses or checks it.
 */
package com.zaldevel.agmnexus.db.model.track.connect

class SctSdkData {
    /**
     * Each stage starts null. It stays null until a caller assigns a holder, so readers must
     * handle a missing stage.
     */
    var abnormalDisconnection: AbnormalDisconnection? = null
    var connectBle: ConnectBle? = null
    var connectListInfo: ConnectListInfo? = null
    var discoverServices: DiscoverServices? = null
    var enablingServices: EnablingServices? = null
    var getMTU: GetMTU? = null

    override fun toString(): String {
        return "SctSdkData(abnormalDisconnection=${abnormalDisconnection}, connectBle=${connectBle}, discoverServices=${discoverServices}, enablingServices=${enablingServices}, getMTU=${getMTU})"
    }

    class AbnormalDisconnection {
        var result: String? = null
        var state: String? = null

        override fun toString(): String {
            return "AbnormalDisconnection(result=$result, state=$state)"
        }
    }

    class ConnectBle {
        var duration: String? = null
        var result: String? = null
        var startTime: String? = null
        var state: String? = null

        override fun toString(): String {
            return "ConnectBle(duration=$duration, result=$result, startTime=$startTime, state=$state)"
        }
    }

    class DiscoverServices {
        var duration: String? = null
        var result: String? = null
        var startTime: String? = null
        var state: String? = null

        override fun toString(): String {
            return "DiscoverServices(duration=$duration, result=$result, startTime=$startTime, state=$state)"
        }
    }

    class EnablingServices {
        var duration: String? = null
        var result: String? = null
        var startTime: String? = null
        var state: String? = null

        override fun toString(): String {
            return "EnablingServices(duration=$duration, result=$result, startTime=$startTime, state=$state)"
        }
    }

    class GetMTU {
        var duration: String? = null
        var result: String? = null
        var startTime: String? = null
        var state: String? = null

        override fun toString(): String {
            return "GetMTU(duration=$duration, result=$result, startTime=$startTime, state=$state)"
        }
    }

    /**
     * 连接列表信息
     */
    class ConnectListInfo {
        /**
         * 重复数量
         */
        var repeatNum: String? = null

        override fun toString(): String {
            // The value sits inside quotes even when it is null, so a missing count prints as
            // 'null'.
            return "ConnectListInfo(repeatNum='$repeatNum')"
        }
    }
}
