/*
 * Listener with thirteen abstract methods: one progress report and twelve data methods, each
 * taking its own bean type, so an implementer must write all thirteen even if some stay empty.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.*;
import java.util.List;

/**
 * Daily (fitness) data synced from the watch, one call per record kind and day.
 */
public interface FitnessDataCallBack {
    /**
     * progress and total are independent ints; nothing here enforces progress <= total.
     */
    void onProgress(int progress, int total);

    void onDailyData(DailyBean bean);

    void onSleepData(SleepBean bean);

    void onContinuousHeartRateData(ContinuousHeartRateBean bean);

    void onContinuousBloodOxygenData(ContinuousBloodOxygenBean bean);

    void onContinuousPressureData(ContinuousPressureBean bean);

    void onOfflineHeartRateData(OfflineHeartRateBean bean);

    void onOfflineBloodOxygenData(OfflineBloodOxygenBean bean);

    void onOfflinePressureData(OfflinePressureDataBean bean);

    void onEffectiveStandingData(EffectiveStandingBean bean);

    void onOffEcgData(OffEcgDataBean bean);

    void onRingSleepResult(RingSleepResultBean bean);

    void onSportData(DevSportInfoBean bean);
}
