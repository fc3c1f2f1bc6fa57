package app.repository2;

import android.content.Context;

import com.zaldevel.agmnexus.db.model.track.TrackingLog;
import com.zaldevel.agmnexus.ui.user.bean.TargetBean;
import com.zaldevel.agmnexus.ui.user.bean.UserBean;

import java.io.File;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

/**
 * All methods are suspend functions: each returns a result or the suspension marker and resumes
 * through the continuation.
 */
public interface UserDataApi {
    Object saveUserTarget(UserBean userBean, TargetBean targetBean, TrackingLog[] trackingLogs, Continuation c);
    Object saveUserInfo(String first, String second, String third, Continuation c);
    /**
     * Several parameters share a type (two longs, two ints, three strings), so swapped arguments
     * still compile; keep the declared order.
     */
    Object uploadTrackingRecord(long time, int first, int second, String text, long duration, String extra, String key, Continuation c);
    Object uploadHistory(String key, TrackingLog[] trackingLogs, Continuation c);
    Object getUserTarget(Continuation c);
    Object logoutUser(Continuation c);
    /**
     * The third parameter is named c2 because c is the continuation.
     */
    Object syncTrackingData(String a, String b, String c2, TrackingLog[] d, Continuation c);
    Object saveTrackingArray(TrackingLog[] trackingLogs, Continuation c);
    Object saveLogsByKey(String mac, TrackingLog[] trackingLogs, Continuation c);
    Object getTrackingPage(int page, int size, Continuation c);
    /**
     * uploadFileBody and uploadBody have the same signature; the compiler cannot catch a call to
     * the wrong one.
     */
    Object uploadFileBody(RequestBody requestBody, Continuation c);
    Object saveLogsForDate(String date, TrackingLog[] trackingLogs, Continuation c);
    Object saveTrackingLogs(String key, TrackingLog[] trackingLogs, Continuation c);
    Object uploadBody(RequestBody requestBody, Continuation c);
    Object getUserPage(int page, Continuation c);
    Object getUserByName(String name, Continuation c);
    Object uploadAvatar(Context context, File file, Continuation c);
    Object saveUserProfile(String first, String second, String third, Continuation c);
    Object getUserById(String userId, Continuation c);
    Object getUserInfo(Continuation c);
    Object updateUser(UserBean userBean, Continuation c);
    Object uploadTrackingBatch(String mac, String date, String type, TrackingLog[] trackingLogs, Continuation c);
    Object getUserStats(String userId, Continuation c);
    Object getUserAvatar(String userId, Continuation c);
    Object uploadLogs(TrackingLog[] trackingLogs, Continuation c);
    Object getUserTrack(String key, Continuation c);
    Object deleteUser(String userId, Continuation c);
}
