package app.repository;

import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse;
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse;
import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Only the upload and download suspend. The path and formatting helpers are synchronous.
 */
public interface DialRepository {

   Object uploadDialPhotos(String dialId, List photos, Continuation continuation);

   Object downloadDiyDial(DiyDialInfoResponse info, BulkDownloadListener listener, Continuation continuation);

   String getDialDownloadPath();

   /**
    * Takes a boxed Integer, while formatDialName takes a primitive int.
    */
   String formatDialId(Integer id);

   String formatDialName(int id, String name);

   String toDialUrl(DialCenterListResponse.Data data);
}
