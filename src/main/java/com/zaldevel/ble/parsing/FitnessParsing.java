/*
 * Keeps a static queue of fitness record ids and works through it one id at a time. startPars
 * fills the queue and asks the device for the head id. parsingFitness turns each reply into a bean
 * for CallBackUtils.fitnessDataCallBack, confirms the id, drops the head and asks for the next.
 * The queue and counters change under the class lock, so the head of pending is the id last
 * requested. When the queue empties, isParsing goes false and the daily log mode ends.
 */
package com.zaldevel.ble.parsing;

import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean;
import com.zaldevel.ble.bean.ContinuousHeartRateBean;
import com.zaldevel.ble.bean.ContinuousPressureBean;
import com.zaldevel.ble.bean.DailyBean;
import com.zaldevel.ble.bean.EffectiveStandingBean;
import com.zaldevel.ble.bean.SleepBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.FitnessDataCallBack;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily (fitness) data sync of the Apricot protocol. The device lists the record ids it holds
 * (reply 112); each id is then fetched (113), handed to the app as a bean and confirmed (115), so
 * the device can drop it, until the list is done.
 */
public class FitnessParsing {
    private static final String TAG = "FitnessParsing";
    /**
     * Values of the record id's data type, matched in deliver; each one picks the bean and
     * callback method a record goes to.
     */
    public static final int TYPE_DAILY = 1;
    public static final int TYPE_SLEEP = 2;
    public static final int TYPE_HEART_RATE = 3;
    public static final int TYPE_BLOOD_OXYGEN = 4;
    public static final int TYPE_PRESSURE = 5;
    public static final int TYPE_EFFECTIVE_STANDING = 6;

    /**
     * Ids still to fetch, in the device's order; index 0 is the one requested last and is removed
     * when its reply arrives.
     */
    private static final List<FitnessProtos.SEFitnessTypeId> pending = new ArrayList<>();
    /**
     * Volatile so isParsing() can be read from other threads without taking the class lock.
     */
    private static volatile boolean isParsing = false;
    /**
     * Size of the list at start, kept fixed so progress can report done as total minus what is
     * still pending.
     */
    private static int total = 0;

    public static boolean isParsing() {
        return isParsing;
    }

    /**
     * Drops a sync in progress without a callback or a log-mode stop; a later reply then finds the
     * queue empty, so nothing more is requested.
     */
    public static synchronized void initParams() {
        pending.clear();
        total = 0;
        isParsing = false;
    }

    /**
     * Starts the sync of the listed ids. An empty list ends it at once.
     */
    public static synchronized void startPars(FitnessProtos.SEFitnessTypeId.SEList list) {
        pending.clear();
        pending.addAll(list.getListList());
        total = pending.size();
        // With no ids, isParsing stays false and requestNext below ends the sync at once, after a
        // progress report of 0 of 0.
        isParsing = total > 0;
        progress();
        requestNext();
    }

    /**
     * The records of one id (reply 113).
     */
    public static void parsingFitness(WearProtos.SEWear seWear) {
        FitnessProtos.SEFitnessData data = seWear.getFitness().getFitnessData();
        FitnessProtos.SEFitnessTypeId typeId = data.getFitnessTypeId();
        // Delivery and confirmation come before the queue moves on, so the device is told this id
        // was received before the next one is asked for.
        deliver(data);
        ControlBleTools.getInstance().nativeMethodConfirmFitnessType(typeId);
        // The reply is matched to the head by order alone, not by comparing the head with typeId.
        synchronized (FitnessParsing.class) {
            // Guards against a reply that arrives after initParams or after the queue has emptied.
            if (!pending.isEmpty()) {
                pending.remove(0);
            }
            progress();
            requestNext();
        }
    }

    /**
     * Callers hold the class lock. It either asks for the head id or, with nothing left, ends the
     * sync and the daily log mode.
     */
    private static void requestNext() {
        if (pending.isEmpty()) {
            isParsing = false;
            BleLogModeUtils.stopModeLog(BleLogModeUtils.MODE_DAILY);
            return;
        }
        ControlBleTools.getInstance().getDailyDataById(pending.get(0), null);
    }

    /**
     * Example: total 5 with 3 pending reports 2 of 5. Nothing is reported when no callback is set.
     */
    private static void progress() {
        if (CallBackUtils.fitnessDataCallBack != null) {
            CallBackUtils.fitnessDataCallBack.onProgress(total - pending.size(), total);
        }
    }

    /**
     * Largest value, or 0 for an empty list; it starts at 0, so negative values never win.
     */
    private static int max(List<Integer> values) {
        int max = 0;
        for (int v : values) max = Math.max(max, v);
        return max;
    }

    /**
     * Smallest positive value. Zeros count as gaps, so {0, 72, 65, 0} gives 65, and an all-zero or
     * empty list gives 0.
     */
    private static int min(List<Integer> values) {
        int min = 0;
        for (int v : values) {
            if (v > 0 && (min == 0 || v < min)) min = v;
        }
        return min;
    }

    /**
     * Builds one bean per record, chosen by data type. The type is logged even with no callback
     * set; with none, the record is dropped here but the caller still confirms it.
     */
    private static void deliver(FitnessProtos.SEFitnessData data) {
        FitnessDataCallBack callBack = CallBackUtils.fitnessDataCallBack;
        String date = data.getFitnessTypeId().getDate();
        BleLogger.d(TAG, "record type " + data.getFitnessTypeId().getDataType() + " of " + date);
        if (callBack == null) {
            return;
        }
        switch (data.getFitnessTypeId().getDataType()) {
            case TYPE_DAILY: {
                DailyBean bean = new DailyBean();
                bean.date = date;
                // Daily records carry one sample interval, which the steps, distance and calorie
                // series share.
                bean.stepsFrequency = bean.distanceFrequency = bean.calorieFrequency = data.getFrequency();
                bean.stepsData.addAll(data.getStepsDataList());
                bean.distanceData.addAll(data.getDistanceDataList());
                bean.calorieData.addAll(data.getCalorieDataList());
                callBack.onDailyData(bean);
                break;
            }
            case TYPE_HEART_RATE: {
                ContinuousHeartRateBean bean = new ContinuousHeartRateBean();
                bean.date = date;
                bean.continuousHeartRateFrequency = data.getFrequency();
                bean.heartRateData.addAll(data.getValuesList());
                bean.max = max(bean.heartRateData);
                bean.min = min(bean.heartRateData);
                callBack.onContinuousHeartRateData(bean);
                break;
            }
            case TYPE_BLOOD_OXYGEN: {
                ContinuousBloodOxygenBean bean = new ContinuousBloodOxygenBean();
                bean.date = date;
                bean.bloodOxygenFrequency = data.getFrequency();
                bean.bloodOxygenData.addAll(data.getValuesList());
                bean.max = max(bean.bloodOxygenData);
                bean.min = min(bean.bloodOxygenData);
                callBack.onContinuousBloodOxygenData(bean);
                break;
            }
            case TYPE_PRESSURE: {
                ContinuousPressureBean bean = new ContinuousPressureBean();
                bean.date = date;
                bean.pressureFrequency = data.getFrequency();
                bean.pressureData.addAll(data.getValuesList());
                bean.pressureDataMaxValue = max(bean.pressureData);
                bean.pressureDataMinValue = min(bean.pressureData);
                callBack.onContinuousPressureData(bean);
                break;
            }
            case TYPE_EFFECTIVE_STANDING: {
                EffectiveStandingBean bean = new EffectiveStandingBean();
                bean.date = date;
                bean.effectiveStandingFrequency = data.getFrequency();
                bean.effectiveStandingData.addAll(data.getValuesList());
                callBack.onEffectiveStandingData(bean);
                break;
            }
            case TYPE_SLEEP: {
                callBack.onSleepData(sleep(date, data));
                break;
            }
            // An unknown type produces no bean, yet parsingFitness still confirms its id and moves
            // on.
            default:
                BleLogger.e(TAG, "unknown record type " + data.getFitnessTypeId().getDataType());
        }
    }

    /**
     * Sleep stages: 1 light, 2 deep, 3 awake, 4 rapid eye movement; durations in minutes.
     */
    private static SleepBean sleep(String date, FitnessProtos.SEFitnessData data) {
        // Keeps every item in list, sums the minutes per stage, and spans start to end over all
        // items.
        SleepBean bean = new SleepBean();
        bean.date = date;
        for (FitnessProtos.SEFitnessData.SESleepItem item : data.getSleepItemsList()) {
            SleepBean.SleepDistributionData d = new SleepBean.SleepDistributionData();
            d.sleepDistributionType = item.getType();
            d.startTimestamp = item.getStartTime();
            d.sleepDuration = item.getDuration();
            bean.list.add(d);
            switch (item.getType()) {
                case 1: bean.lightSleepTime += item.getDuration(); break;
                case 2: bean.deepSleepTime += item.getDuration(); break;
                case 3: bean.awakeTime += item.getDuration(); break;
                case 4: bean.rapidEyeMovementTime += item.getDuration(); break;
                default: break;
            }
            // A start of 0 means not set yet, so the earliest start wins; a real start of 0 would
            // be replaced by the next item's start.
            if (bean.startSleepTimestamp == 0 || item.getStartTime() < bean.startSleepTimestamp) {
                bean.startSleepTimestamp = item.getStartTime();
            }
            // End is start plus minutes in milliseconds; 30 minutes adds 1,800,000, so start times
            // are taken as milliseconds.
            bean.endSleepTimestamp = Math.max(bean.endSleepTimestamp, item.getStartTime() + item.getDuration() * 60000L);
        }
        // Time asleep leaves out awake minutes, but the percentages below are taken over asleep
        // plus awake.
        bean.sleepDuration = bean.lightSleepTime + bean.deepSleepTime + bean.rapidEyeMovementTime;
        int all = bean.sleepDuration + bean.awakeTime;
        // Integer shares of all, truncated. Light 120, deep 60 and awake 20 give all 200 and 60,
        // 30, 10. Three stages of 1 minute give 33 each, which sums to 99. With no items every
        // percentage stays 0.
        if (all > 0) {
            bean.lightSleepTimePercentage = bean.lightSleepTime * 100 / all;
            bean.deepSleepTimePercentage = bean.deepSleepTime * 100 / all;
            bean.awakeTimePercentage = bean.awakeTime * 100 / all;
            bean.rapidEyeMovementTimePercentage = bean.rapidEyeMovementTime * 100 / all;
        }
        return bean;
    }
}
