package app.repository;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * No method takes a Continuation, so none of these calls suspends.
 */
public interface WatchFaceRepository {
   boolean isDialDownloading();

   void saveLocalDials(List dials);

   void saveRemoteDials(List dials);

   String getCurrentDialName();

   List getLocalDials();

   List getRemoteDials();

   Drawable loadDialIcon(String name);

   String getDialDirectory();

   List getDialList();

   List getDownloadedDials();
}
