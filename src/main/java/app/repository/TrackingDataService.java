package app.repository;

import com.zaldevel.agmnexus.db.model.Ecg;
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo;
import com.zaldevel.agmnexus.db.model.track.TrackingLog;
import com.zaldevel.agmnexus.ui.user.bean.TargetBean;
import com.zaldevel.agmnexus.ui.user.bean.UserBean;
import com.zaldevel.ble.bean.OffEcgDataBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

/**
 * Every method suspends. The Continuation is always the last parameter, and the Object return
 * carries either the result or the suspension marker.
 */
public interface TrackingDataService {
   Object setUploadEnabled(boolean enabled, Continuation continuation);

   Object setSyncFlag(String id, boolean synced, Continuation continuation);

   Object uploadSportList(List list, Continuation continuation);

   Object clearSportCache(Continuation continuation);

   Object loadSyncStatus(Continuation continuation);

   Object loadLastSync(Continuation continuation);

   Object loadUnsyncedTracking(Continuation continuation);

   Object loadUnuploadedEcg(Continuation continuation);

   /**
    * The day deletes for heart rate, stress, temperature and altitude all key on a date string.
    */
   Object deleteHeartRateDay(String date, Continuation continuation);

   Object insertHeartRateList(List list, Continuation continuation);

   Object deleteStepsByMac(String mac, Continuation continuation);

   Object insertStepList(List list, Continuation continuation);

   /**
    * Takes an int id, while the stress, pressure, oxygen and heart-rate lookups take String ids.
    */
   Object deleteOxygenById(int id, Continuation continuation);

   Object insertOxygenList(List list, Continuation continuation);

   Object deleteStressDay(String date, Continuation continuation);

   Object insertStressList(List list, Continuation continuation);

   Object deleteTemperatureDay(String date, Continuation continuation);

   Object insertTemperatureList(List list, Continuation continuation);

   Object deleteAltitudeDay(String date, Continuation continuation);

   Object deleteStressById(String id, Continuation continuation);

   Object deleteAltitudeByMac(String mac, Continuation continuation);

   Object clearLocalTracking(Continuation continuation);

   /**
    * The two long times are split: startTime comes first and endTime comes after date. Keep this
    * order when calling positionally.
    */
   Object insertSportRecord(long startTime, int type, int value, String date, long endTime, String mac, String data, Continuation continuation);

   Object insertSleepList(List list, Continuation continuation);

   Object deleteSportRecord(String id, Continuation continuation);

   /**
    * Each update*Logs call takes a date and a TrackingLog array. Only the altitude variant also
    * takes a mac.
    */
   Object updateHeartRateLogs(String date, TrackingLog[] logs, Continuation continuation);

   Object updateSleepLogs(String date, TrackingLog[] logs, Continuation continuation);

   Object updateOxygenLogs(String date, TrackingLog[] logs, Continuation continuation);

   Object updateStressLogs(String date, TrackingLog[] logs, Continuation continuation);

   Object updateTemperatureLogs(String date, TrackingLog[] logs, Continuation continuation);

   Object updateAltitudeLogs(String date, String mac, TrackingLog[] logs, Continuation continuation);

   Object updateSportLogs(String date, TrackingLog[] logs, Continuation continuation);

   Object updateUserSegment(String userId, String date, String type, TrackingLog[] logs, Continuation continuation);

   Object queryTrackingByDate(String date, Continuation continuation);

   Object queryDailySummary(String userId, String start, String end, Continuation continuation);

   Object queryPressureById(String id, Continuation continuation);

   Object queryBloodOxygenById(String id, Continuation continuation);

   Object queryHeartRateById(String id, Continuation continuation);

   Object queryStressById(String id, Continuation continuation);

   /**
    * Temperature and altitude ids are ints, unlike the String ids of the other by-id queries.
    */
   Object queryTemperatureById(int id, Continuation continuation);

   Object queryAltitudeById(int id, Continuation continuation);

   Object queryAltitudeByMac(String mac, Continuation continuation);

   Object queryStepsByMac(String mac, Continuation continuation);

   Object queryBloodOxygenDay(String date, Continuation continuation);

   Object queryOxygenDay(String date, Continuation continuation);

   Object queryStressRange(String start, String end, Continuation continuation);

   Object queryTemperatureRange(String start, String end, Continuation continuation);

   /**
    * Filters by date, int type and device mac together.
    */
   Object queryAltitudeDay(String date, int type, String mac, Continuation continuation);

   Object queryPressureByMac(String mac, Continuation continuation);

   Object queryRangeByMac(String mac, String date, Continuation continuation);

   Object queryStressDay(String date, Continuation continuation);

   Object queryTrackingByType(int type, String date, Continuation continuation);

   /**
    * Defaults live in DefaultImpls: flag true, page 1 and pageSize "20". pageSize is a String, not
    * an int.
    */
   Object querySportRecordData(String query, boolean flag, int page, String pageSize, Continuation continuation);

   Object queryActivityById(String id, Continuation continuation);

   Object queryStepCount(String date, Continuation continuation);

   Object insertEcgRecord(Ecg ecg, Continuation continuation);

   Object queryTemperatureDay(String date, Continuation continuation);

   Object queryHeartRateDay(String date, String mac, Continuation continuation);

   Object insertTrackingList(List list, Continuation continuation);

   /**
    * Step ranges take int bounds, unlike the String bounds of the other range queries.
    */
   Object queryStepRange(int start, int end, Continuation continuation);

   Object queryHeartRateRange(String start, String end, Continuation continuation);

   Object insertDeviceList(List list, Continuation continuation);

   Object insertDeviceLogs(TrackingLog[] logs, Continuation continuation);

   Object insertTrackingRecord(String userId, String date, String type, String mac, String data, Continuation continuation);

   Object insertSleepLogs(TrackingLog[] logs, Continuation continuation);

   Object insertSportLogs(TrackingLog[] logs, Continuation continuation);

   Object insertPressureList(List list, Continuation continuation);

   Object insertTrackingLogs(TrackingLog[] logs, Continuation continuation);

   Object uploadRequest(RequestBody body, Continuation continuation);

   Object submitRequest(RequestBody body, Continuation continuation);

   Object saveUser(UserBean user, Continuation continuation);

   /**
    * User, target and logs are passed together in a single call.
    */
   Object saveUserWithTarget(UserBean user, TargetBean target, TrackingLog[] logs, Continuation continuation);

   Object insertSportModel(SportModleInfo info, Continuation continuation);

   Object insertOfflineEcg(OffEcgDataBean bean, Continuation continuation);

   Object updateEcgRecord(Ecg ecg, Continuation continuation);

   Object queryRecords(String start, String end, int type, Continuation continuation);

   /**
    * Paging here uses an int page and an int size, unlike querySportRecordData's String pageSize.
    */
   Object queryPaged(String key, int page, int size, Continuation continuation);

   Object queryRangeFiltered(String start, String end, boolean flag, Continuation continuation);

   Object updateRecord(String userId, String date, String type, String data, Continuation continuation);

   Object updateSegmentLogs(String userId, String date, String type, TrackingLog[] logs, Continuation continuation);

   Object querySummaryRange(String userId, String start, String end, Continuation continuation);

   Object updateDailyLogs(String date, TrackingLog[] logs, Continuation continuation);

   Object updateMacLogs(String mac, TrackingLog[] logs, Continuation continuation);

   Object replaceLogs(String date, TrackingLog[] logs, Continuation continuation);

   Object loadTrackingSummary(Continuation continuation);

   Object loadPendingRecords(Continuation continuation);

   Object loadAllRecords(Continuation continuation);

   Object loadLatestRecord(Continuation continuation);

   Object clearAllRecords(Continuation continuation);

   Object queryRecordsByRange(String start, String end, Continuation continuation);

   Object queryRecordsByMacAndDate(String mac, String date, Continuation continuation);

   Object deleteRecordsByRange(String start, String end, Continuation continuation);

   Object queryLatestByMac(String mac, String date, Continuation continuation);

   Object queryRecordsByDate(String date, Continuation continuation);

   Object queryRecordsByMac(String mac, Continuation continuation);

   Object queryRecordById(String id, Continuation continuation);

   Object queryRecordsByUser(String userId, Continuation continuation);

   Object queryLatestRecord(String key, Continuation continuation);

   Object deleteRecordsByDate(String date, Continuation continuation);

   Object deleteRecordsByMac(String mac, Continuation continuation);

   Object deleteRecordById(String id, Continuation continuation);

   Object deleteRecordsByUser(String userId, Continuation continuation);

   Object insertRecordList(List list, Continuation continuation);

   Object updateRecordList(List list, Continuation continuation);

   Object deleteRecordList(List list, Continuation continuation);

   /**
    * Holds the default-argument entry point for querySportRecordData.
    */
   abstract class DefaultImpls {
      /**
       * Mask bit 2 defaults flag, bit 4 defaults page and bit 8 defaults pageSize; query has no
       * default. For example, mask 12 keeps the given flag but uses page 1 and "20".
       */
      public static Object querySportRecordData$default(TrackingDataService service, String query, boolean flag, int page, String pageSize,
            Continuation continuation, int mask, Object handler) {
         // A non-null handler always throws, so callers must pass null.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: querySportRecordData");
         }
         return service.querySportRecordData(query, (mask & 2) != 0 ? true : flag, (mask & 4) != 0 ? 1 : page, (mask & 8) != 0 ? "20" : pageSize, continuation);
      }
   }
}
