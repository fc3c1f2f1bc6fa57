package app.repository2;

import android.graphics.drawable.Drawable;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Dial lists are read and written synchronously; only syncDials, clearDials and refreshDials
 * suspend.
 */
public interface LocalCacheStore {
    List getDials();
    List getCachedDials();
    void saveDials(List dials);
    void saveCache(List dials);
    boolean isSynced();
    String getDialDir();
    Drawable loadDrawable(String name);
    String getCurrentDial();
    Object syncDials(Continuation c);
    Object clearDials(Continuation c);
    Object refreshDials(Continuation c);
}
