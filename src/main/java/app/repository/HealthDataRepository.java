package app.repository;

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

import kotlin.coroutines.Continuation;

/**
 * Every method suspends. The Continuation is always last, and the Object return holds either the
 * result or the suspension marker.
 */
public interface HealthDataRepository {

   Object clearAll(Continuation continuation);

   Object queryByAddress(String address, Continuation continuation);

   /**
    * Each set* call takes a single boolean flag and nothing else.
    */
   Object setHeartRateMonitor(boolean enabled, Continuation continuation);

   Object setMeasureMode(boolean enabled, Continuation continuation);

   Object setSleepMonitor(boolean enabled, Continuation continuation);

   Object setRaiseToWake(boolean enabled, Continuation continuation);

   Object setAutoDetect(boolean enabled, Continuation continuation);

   Object setSpo2Monitor(boolean enabled, Continuation continuation);

   Object setPressureMonitor(boolean enabled, Continuation continuation);

   Object setHrvMonitor(boolean enabled, Continuation continuation);

   Object setSyncEnabled(boolean enabled, Continuation continuation);

   Object setAutoSync(boolean enabled, Continuation continuation);

   /**
    * saveResponse and syncResponse take the same Response type.
    */
   Object saveResponse(Response response, Continuation continuation);

   Object syncResponse(Response response, Continuation continuation);

   /**
    * Each insert* call takes exactly one device bean, whose type differs per method.
    */
   Object insertDaily(DailyBean bean, Continuation continuation);

   Object insertSleep(SleepBean bean, Continuation continuation);

   Object insertRingSleep(RingSleepResultBean bean, Continuation continuation);

   Object insertStanding(EffectiveStandingBean bean, Continuation continuation);

   Object insertOfflineHeartRate(OfflineHeartRateBean bean, Continuation continuation);

   Object insertOfflineSpo2(OfflineBloodOxygenBean bean, Continuation continuation);

   Object insertOfflinePressure(OfflinePressureDataBean bean, Continuation continuation);

   Object insertContinuousHeartRate(ContinuousHeartRateBean bean, Continuation continuation);

   Object insertContinuousPressure(ContinuousPressureBean bean, Continuation continuation);

   Object insertContinuousSpo2(ContinuousBloodOxygenBean bean, Continuation continuation);
}
