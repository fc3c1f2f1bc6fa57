package app.repository;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * All three methods suspend, with the Continuation always last.
 */
public interface CacheManager {
   Object trimCache(int maxSize, Continuation continuation);

   Object deleteCacheFile(String path, Continuation continuation);

   Object copyToCache(Context context, File file, Continuation continuation);
}
