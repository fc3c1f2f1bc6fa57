package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.RealTimeHeartRateConfigBean;
import com.zaldevel.ble.bean.RingAutoActiveSportConfigBean;
import com.zaldevel.ble.bean.RingSleepConfigBean;
import com.zaldevel.ble.bean.SchedulerBean;
import com.zaldevel.ble.bean.SchoolBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SleepModeBean;
import com.zaldevel.ble.bean.SleepReminder;
import com.zaldevel.ble.bean.StockSymbolBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.UuidUtils;
import java.util.List;

/**
 * 功能描述:用来给手表设置各种参数
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    /**
     * Null until the service is bound. Every setter that takes a listener checks it first, reports
     * UNINITIALIZED and returns without logging or writing anything.
     */
    BluetoothService bluetoothLeService;

    /**
     * 快速眼动监测开关设置
     *
     * @param isOpen true:打开快速眼动监测，false:关闭快速眼动监测
     */
    public void setRapidEyeMovement(boolean isOpen, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // Marks the start of a settings-mode log session before the command is logged and written.
        // Only some setters here make this call.
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setRapidEyeMovement() isOpen:" + isOpen);
        // Protocol dispatch: Apricot registers the listener under a numeric command id and then
        // queues the frame, while Berry hands the listener to writeBerryCmd along with two
        // numbers. If the bound protocol is neither, nothing is sent and the listener is never
        // called.
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The id registered here must match the id passed to the BleCmd builder on the next
            // line, or the reply will not reach this listener. The listener is registered before
            // the write so a fast reply still finds it.
            ParsingStateManager.addSendCmdStateListener(252, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setRapidEyeMovement(252, isOpen));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The Berry listener is passed to writeBerryCmd rather than registered by id, so no
            // separate registration step is needed on this branch.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setRapidEyeMovement(11, 44, isOpen), sendCmdStateListener);
        }
    }

    /**
     * 设置实时心率配置
     *
     * @param realTimeHeartRateConfigBean RealTimeHeartRateConfigBean
     */
    public void setRealTimeHeartRateConfig(RealTimeHeartRateConfigBean realTimeHeartRateConfigBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // The bean is dereferenced for logging before any protocol check, so a null bean throws
        // here instead of producing a listener state.
        BleLogger.d("ControlBleTools", "setRealTimeHeartRateConfig switch=" + realTimeHeartRateConfigBean.status + ";frequency="
                + realTimeHeartRateConfigBean.frequency + ";overtime=" + realTimeHeartRateConfigBean.overtime);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(731, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setRealTimeHeartRateConfig(731, realTimeHeartRateConfigBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Real-time heart rate config is Berry group 11 item 107, paired with Apricot id 731.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setRealTimeHeartRateConfig(11, 107, realTimeHeartRateConfigBean), sendCmdStateListener);
        }
    }

    /**
     * 设置智能戒指飞行模式
     */
    public void setRingAirplaneMode(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setRingAirplaneMode()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(751, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setRingAirplaneMode(751));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry airplane mode is an id-only command with no payload, while Apricot builds its
            // own frame from id 751.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(11, 133), sendCmdStateListener);
        }
    }

    /**
     * 设置全天睡眠配置
     *
     * @param sleepConfigBean RingSleepConfigBean
     */
    public void setRingAllDaySleepConfig(RingSleepConfigBean sleepConfigBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setRingAllDaySleepConfig() config:" + sleepConfigBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(71, sendCmdStateListener);
            // The Apricot builder here takes the bean first and the id second, the reverse of most
            // builders in this class, so keep the order when editing.
            bluetoothLeService.writeCmd(BleCmd.setRingAllDaySleepConfig(sleepConfigBean, 71));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry ring configs use group 4, while most watch settings use group 11. The second
            // number selects the item within the group.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setRingAllDaySleepConfig(4, 7, sleepConfigBean), sendCmdStateListener);
        }
    }

    /**
     * 全天自动运动配置
     *
     * @param autoActiveSportConfigBean RingAutoActiveSportConfigBean
     */
    public void setRingAutoActiveSportConfig(RingAutoActiveSportConfigBean autoActiveSportConfigBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "setRingAutoActiveSportConfig() config:" + autoActiveSportConfigBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(73, sendCmdStateListener);
            // This builder also takes the bean before the id, like the sleep config builder.
            bluetoothLeService.writeCmd(BleCmd.setRingAutoActiveSportConfig(autoActiveSportConfigBean, 73));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setRingAutoActiveSportConfig(4, 9, autoActiveSportConfigBean), sendCmdStateListener);
        }
    }

    /**
     * 日程提醒设置
     *
     * @param schedulebean SchedulerBean
     */
    public void setScheduleReminder(SchedulerBean schedulebean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setScheduleReminder() schedulerbean-> " + schedulebean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(487, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setScheduleReminder(487, schedulebean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Schedule, school mode and sleep mode use Berry items 71, 68 and 74 in group 11,
            // matching Apricot ids 487, 484 and 490.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setScheduleReminder(11, 71, schedulebean), sendCmdStateListener);
        }
    }

    /**
     * 设置校园模式
     *
     * @param bean bean
     */
    public void setSchoolMode(SchoolBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSchoolMode() schoolbean-> " + bean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(484, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSchoolMode(484, bean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSchoolMode(11, 68, bean), sendCmdStateListener);
        }
    }

    /**
     * 亮屏显示设置
     */
    public void setScreenDisplay(ScreenDisplayBean screenDisplayBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setScreenDisplay() bean:" + screenDisplayBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(242, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setScreenDisplay(242, screenDisplayBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Screen display and screen setting use Berry items 34 and 40, paired with Apricot ids
            // 242 and 248.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setScreenDisplay(11, 34, screenDisplayBean), sendCmdStateListener);
        }
    }

    /**
     * 屏幕设置
     */
    public void setScreenSetting(ScreenSettingBean screenSettingBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setScreenSetting() bean:" + screenSettingBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(248, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setScreenSetting(248, screenSettingBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setScreenSetting(11, 40, screenSettingBean), sendCmdStateListener);
        }
    }

    /**
     * 设置久坐提醒
     *
     * @param commonReminderBean CommonReminderBean
     */
    public void setSedentaryReminder(CommonReminderBean commonReminderBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSedentaryReminder() bean:" + commonReminderBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(218, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSedentaryReminder(218, commonReminderBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Sedentary reminder is Berry group 11 item 10, paired with Apricot id 218.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSedentaryReminder(11, 10, commonReminderBean), sendCmdStateListener);
        }
    }

    /**
     * 表盘压缩上限,只要这个值比256000小,就使用默认值256000
     *
     * @param sifliDialCompressLimitSize 表盘压缩最大值
     */
    public void setSifliDialCompressLimit(int sifliDialCompressLimitSize) {
        BleLogger.d("ControlBleTools", "setSifliDialCompressLimit() -->" + sifliDialCompressLimitSize);
        // The limit never goes below 256000. For example, 100000 becomes 256000 and 300000 stays
        // 300000. This writes a static field directly, so it works without a bound service and
        // affects every later dial transfer in the process.
        if (sifliDialCompressLimitSize < 256000) {
            BleCommonAttributes.SIFLI_DIAL_COMPRESS_LIMIT = 256000;
        } else {
            BleCommonAttributes.SIFLI_DIAL_COMPRESS_LIMIT = sifliDialCompressLimitSize;
        }
    }

    /**
     * 睡眠模式设置
     */
    public void setSleepMode(SleepModeBean sleepModeBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSleepMode() bean:" + sleepModeBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(490, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSleepMode(490, sleepModeBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSleepMode(11, 74, sleepModeBean), sendCmdStateListener);
        }
    }

    /**
     * 设置睡眠提醒
     */
    public void setSleepReminder(SleepReminder sleepReminder, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSleepReminder() bean：" + sleepReminder);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(511, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSleepReminder(511, sleepReminder));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Sleep reminder is Berry group 11 item 95, paired with Apricot id 511.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSleepReminder(11, 95, sleepReminder), sendCmdStateListener);
        }
    }

    /**
     * 运动轨迹工具栏 选中过的项目
     */
    public void setSportTypeIconList(List<WidgetBean> widgetBeanList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSportTypeIconList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(173, sendCmdStateListener);
            // The list is passed through as given. Any empty or null handling depends on the
            // BleCmd builder, since no check is made here.
            bluetoothLeService.writeCmd(BleCmd.setSportTypeIconList(173, widgetBeanList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // The three sport toolbar lists use Berry group 8 with items 13, 15 and 17, paired
            // with Apricot ids 173, 175 and 417.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSportTypeIconList(8, 13, widgetBeanList), sendCmdStateListener);
        }
    }

    /**
     * 运动轨迹工具栏 未选中过的项目
     */
    public void setSportTypeOtherList(List<WidgetBean> widgetBeanList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSportTypeOtherList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(175, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSportTypeOtherList(175, widgetBeanList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSportTypeOtherList(8, 15, widgetBeanList), sendCmdStateListener);
        }
    }

    /**
     * 运动轨迹工具栏 插件类
     */
    public void setSportWidgetSortList(List<WidgetBean> widgetBeanList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setSportWidgetSortList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(417, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setSportWidgetSortList(417, widgetBeanList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setSportWidgetSortList(8, 17, widgetBeanList), sendCmdStateListener);
        }
    }

    /**
     * 发送股票自选股信息的排序到手表端
     *
     * @param stockSymbolBeans 多个股票的自选股信息
     */
    public void setStockSymbolOrder(List<StockSymbolBean> stockSymbolBeans, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setStockSymbolOrder()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(468, sendCmdStateListener);
            // This is another builder whose list comes before the id.
            bluetoothLeService.writeCmd(BleCmd.setStockSymbolOrder(stockSymbolBeans, 468));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setStockSymbolOrder(11, 52, stockSymbolBeans), sendCmdStateListener);
        }
    }

    /**
     * 设置温度单位
     *
     * @param weatherUnit 温度单位
     */
    public void setTemperatureUnit(int weatherUnit, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setTemperatureUnit() weatherUnit:" + weatherUnit);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(67, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setTemperatureUnit(67, weatherUnit));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Temperature unit is in Berry group 4 together with user information, not group 11.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setTemperatureUnit(4, 3, weatherUnit), sendCmdStateListener);
        }
    }

    /**
     * 进入测试模式
     */
    public void setTestMode() {
        // There is no listener: when the service is null or the protocol is not Apricot, the call
        // only returns or logs, and the caller gets no signal. The frame goes straight to the AA01
        // write characteristic through writeCharacteristic rather than the command queue.
        if (bluetoothLeService != null) {
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.changeTestMode(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }

    /**
     * 设置时间
     *
     * @param currentTimeMillis 当前时间戳(毫秒)
     */
    public void setTime(long currentTimeMillis, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setTime() currentTimeMillis:" + currentTimeMillis);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(48, sendCmdStateListener);
            // Only the Apricot time command uses the prioritized write path; every other setter
            // here uses writeCmd. The trailing null is the time-format slot, left empty so that
            // only the time is set.
            bluetoothLeService.writePrioritizedCmd(BleCmd.setTime(48, currentTimeMillis, null));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry time is group 3 item 0, and item 1 of the same group is used for the time
            // format.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setTime(3, 0, currentTimeMillis, null), sendCmdStateListener);
        }
    }

    /**
     * 设置时间格式
     */
    public void setTimeFormat(boolean b, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setTimeFormat() b:" + b);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(49, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setTimeFormat(49, b));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry has no separate time-format command. This sends the time command with sub id
            // 1, the current clock and the format flag, so changing the format also resets the
            // device time to the phone's clock.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setTime(3, 1, System.currentTimeMillis(), b), sendCmdStateListener);
        }
    }

    /**
     * 设置用户的相关信息：身高，体重等
     *
     * @param userInfo    用户信息
     */
    public void setUserInformation(int gender, int weatherUnit, UserInfo userInfo, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        // userInfo.toString() runs unconditionally, so userInfo must be non-null or this throws
        // before any write. gender and weatherUnit are passed to both protocols unchanged and in
        // the same order.
        BleLogger.d("ControlBleTools", "setUserInformation() distanceUnit:" + gender + "," + "temperatureUnit:" + weatherUnit + "," + "userInfo:" + userInfo.toString());
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(69, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setUserInformation(69, gender, weatherUnit, userInfo));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setUserInformation(4, 5, gender, weatherUnit, userInfo), sendCmdStateListener);
        }
    }

    /**
     * 进入用户模式
     */
    public void setUserMode() {
        // This is the same pattern as setTestMode. It is Apricot only, silent when unbound, and
        // writes directly to the AA01 characteristic.
        if (bluetoothLeService != null) {
            if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
                bluetoothLeService.writeCharacteristic(BleCmd.changeUserMode(), UuidUtils.UUID_AA01_SERVICE, UuidUtils.UUID_AA01_WRITE);
            } else {
                BleLogger.e("ControlBleTools", "NOT_SUPPORT");
            }
        }
    }

    /**
     * 这个接口给Berry协议用的
     *
     * @param berryBleUserId    userId
     * @param berryBleUserName  userName
     * @param berryBleUserEmail userEmail
     */
    public void setUserIdByBerryProtocol(String berryBleUserId, String berryBleUserName, String berryBleUserEmail, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // All three strings must be non-empty. This check runs before the protocol check, so an
        // Apricot device with empty input gets PARAM_ERROR rather than NOT_SUPPORT.
        if (TextUtils.isEmpty(berryBleUserId) || TextUtils.isEmpty(berryBleUserName) || TextUtils.isEmpty(berryBleUserEmail)) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.PARAM_ERROR);
            }
            return;
        }
        if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.d("ControlBleTools", "setUserId() " + berryBleUserId + "," + berryBleUserName + "," + berryBleUserEmail);
            // Ring devices only take the user id
            if (TextUtils.equals(bluetoothLeService.getBindProtocol(), "Berry-Ring")) {
                // The name and email are blanked only after the emptiness check, so Ring callers
                // must still pass non-empty values even though they are discarded. The match is an
                // exact string compare against the bound protocol name.
                berryBleUserName = "";
                berryBleUserEmail = "";
            }
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setUserId(berryBleUserId, berryBleUserName, berryBleUserEmail), sendCmdStateListener);
        } else {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.NOT_SUPPORT);
            }
        }
    }

}
