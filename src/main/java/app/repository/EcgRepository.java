/*
 * Declares ECG data operations: converting device and network records into local models, storing,
 * deleting and listing entries, and paged or ranged loading. Methods that take a Continuation are
 * Kotlin suspend functions, which return either a result or the suspension marker.
 */
package app.repository;

import com.zaldevel.agmnexus.db.model.Ecg;
import com.zaldevel.agmnexus.net.https.response.EcgLastDataResponse;
import com.zaldevel.ble.bean.OffEcgDataBean;
import com.zjw.healthdata.bean.EcgInfo;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public interface EcgRepository {
   EcgInfo toEcgInfo(OffEcgDataBean bean);

   Ecg toEcg(EcgLastDataResponse response);

   Object insertEcg(Ecg ecg, Continuation continuation);

   String[] splitEcgSamples(String name, int index);

   Object deleteEcg(String id, Continuation continuation);

   void clearEcgCache();

   ArrayList listEcgs();

   Object loadEcgList(Continuation continuation);

   Object saveWatchEcg(String key, String date, String path, EcgInfo ecgInfo, Continuation continuation);

   Object loadEcgPage(int page, Continuation<? super EcgInfo> continuation);

   Object loadEcgRange(int start, int end, Continuation<? super Integer> continuation);

   void setLastEcgId(String id);
}
