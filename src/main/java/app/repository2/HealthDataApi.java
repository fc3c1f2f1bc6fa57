package app.repository2;

import com.zaldevel.agmnexus.net.https.Response;
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean;
import com.zaldevel.ble.bean.ContinuousHeartRateBean;
import com.zaldevel.ble.bean.ContinuousPressureBean;
import com.zaldevel.ble.bean.DailyBean;
import com.zaldevel.ble.bean.EffectiveStandingBean;
import com.zaldevel.ble.bean.OfflineBloodOxygenBean;
import com.zaldevel.ble.bean.OfflineHeartRateBean;
import com.zaldevel.ble.bean.OfflinePressureDataBean;
import com.zaldevel.ble.bean.RingSleepResultBean;
import com.zaldevel.ble.bean.SleepBean;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every method is a Kotlin suspend function seen from Java. Each returns either its result or the
 * coroutine suspension marker; in the second case the result arrives later through the
 * continuation. Java callers must handle both outcomes.
 */
public interface HealthDataApi {
    /**
     * The upload lists are raw List types, so nothing at this interface checks their element
     * types.
     */
    Object uploadSportList(List list, Continuation continuation);
    Object deleteRecord(String dateTime, Continuation continuation);
    Object uploadDaily(DailyBean dailyBean, Continuation continuation);
    Object queryBy(String mac, String date, Continuation continuation);
    /**
     * sendResponse and handleResponse have the same signature, so a call to the wrong one still
     * compiles.
     */
    Object sendResponse(Response response, Continuation continuation);
    Object queryDailyData(String date, Continuation continuation);
    /**
     * The int comes after the date here, but queryPagedByType takes it before the type string.
     * Check the argument order when switching between the two.
     */
    Object queryPaged(String mac, String date, int number, Continuation continuation);
    Object uploadRingSleep(RingSleepResultBean ringSleepBean, Continuation continuation);
    Object uploadHeartRates(List list, Continuation continuation);
    Object querySleepData(String date, Continuation continuation);
    Object uploadSleep(SleepBean sleepBean, Continuation continuation);
    Object queryHeartRateData(String date, Continuation continuation);
    Object queryBloodOxygenData(String date, Continuation continuation);
    Object uploadOxygenList(List list, Continuation continuation);
    Object queryWithRange(String mac, String date, Continuation continuation);
    Object syncDaily(boolean flag, Continuation continuation);
    Object queryPressureData(String date, Continuation continuation);
    Object queryStandingData(String date, Continuation continuation);
    Object queryOffline(String mac, String date, Continuation continuation);
    Object queryStepData(String date, Continuation continuation);
    Object uploadPressureList(List list, Continuation continuation);
    Object queryPagedByType(String mac, int number, String type, Continuation continuation);
    Object queryDistanceData(String date, Continuation continuation);
    Object uploadStepList(List list, Continuation continuation);
    Object queryCaloriesData(String date, Continuation continuation);
    Object queryRingSleepData(String date, Continuation continuation);
    /**
     * Takes no arguments, unlike the per-type sync methods, which each take a flag.
     */
    Object syncAll(Continuation continuation);
    Object handleResponse(Response response, Continuation continuation);
    Object queryContinuousHeartRateData(String date, Continuation continuation);
    Object uploadVisibleList(List list, Continuation continuation);
    Object syncSleep(boolean flag, Continuation continuation);
    Object uploadContinuousPressure(ContinuousPressureBean continuousPressure, Continuation continuation);
    Object uploadEffectiveList(List list, Continuation continuation);
    Object queryContinuous(String mac, String date, Continuation continuation);
    Object uploadContinuousOxygen(ContinuousBloodOxygenBean continuousBloodOxygen, Continuation continuation);
    Object uploadOfflineHeartRate(OfflineHeartRateBean offlineHeartRate, Continuation continuation);
    Object queryBetween(String mac, String date, Continuation continuation);
    Object syncHeartRate(boolean flag, Continuation continuation);
    Object uploadStandingList(List list, Continuation continuation);
    Object syncBloodOxygen(boolean flag, Continuation continuation);
    Object queryContinuousBloodOxygenData(String date, Continuation continuation);
    Object syncPressure(boolean flag, Continuation continuation);
    Object queryLatest(String mac, String date, Continuation continuation);
    Object uploadOfflinePressure(OfflinePressureDataBean offlinePressure, Continuation continuation);
    Object queryContinuousPressureData(String date, Continuation continuation);
    Object queryOfflineHeartRateData(String date, Continuation continuation);
    Object queryOfflineBloodOxygenData(String date, Continuation continuation);
    Object queryOfflinePressureData(String date, Continuation continuation);
    Object queryEffectiveStandingData(String date, Continuation continuation);
    Object uploadOfflineOxygen(OfflineBloodOxygenBean offlineBloodOxygen, Continuation continuation);
    Object queryWeightData(String date, Continuation continuation);
    Object syncSteps(boolean flag, Continuation continuation);
    Object uploadStanding(EffectiveStandingBean effectiveStanding, Continuation continuation);
    Object uploadWeightList(List list, Continuation continuation);
    Object uploadContinuousHeartRate(ContinuousHeartRateBean continuousHeartRate, Continuation continuation);
    Object querySummary(String mac, String date, Continuation continuation);
    Object queryHeartRateZoneData(String date, Continuation continuation);
    Object syncStanding(boolean flag, Continuation continuation);
    Object queryContinuousSportData(String date, Continuation continuation);
    Object syncWeight(boolean flag, Continuation continuation);
    Object uploadZoneList(List list, Continuation continuation);
    Object uploadContinuousList(List list, Continuation continuation);
    Object syncRingSleep(boolean flag, Continuation continuation);
    Object syncOfflineData(boolean flag, Continuation continuation);
    Object uploadRecordList(List list, Continuation continuation);
}
