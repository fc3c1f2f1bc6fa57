package app.repository2;

import com.zaldevel.agmnexus.db.model.Ecg;
import com.zaldevel.ble.bean.OffEcgDataBean;
import com.zjw.healthdata.bean.EcgInfo;

import kotlin.coroutines.Continuation;

/**
 * Only clearEcg and splitEcgData run without suspending. The other methods return a result or the
 * suspension marker and resume through the continuation.
 */
public interface EcgApi {
    Object updateEcg(Ecg ecg, Continuation c);
    void clearEcg();
    Object getEcgCount(Continuation c);
    String[] splitEcgData(String str, int number);
    Object uploadEcg(Ecg ecg, Continuation c);
    /**
     * name, age and electrode are all strings, so the compiler does not check their order.
     */
    Object saveEcgInfo(String name, String age, String electrode, EcgInfo ecgInfo, Continuation c);
    Object getEcgByKey(String time, Continuation c);
    Object saveEcgRecord(Ecg ecgHistoryBean, Continuation c);
    Object getEcgList(Continuation c);
    Object getEcgPage(int page, Continuation c);
    Object getEcgRange(int start, int end, Continuation c);
    Object deleteEcg(String time, Continuation c);
    Object fetchEcgState(Continuation c);
    Object saveOfflineEcg(OffEcgDataBean offEcgDataBean, Continuation c);
}
