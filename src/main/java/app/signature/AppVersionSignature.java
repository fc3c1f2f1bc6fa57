/*
 * Produces one Glide cache Key per package name from the installed version code, so keys built on
 * it change when the app version changes. Keys are memoized in a concurrent map; two threads may
 * both build one, but putIfAbsent makes every caller get the first key stored.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AppVersionSignature {
   private static final ConcurrentMap signatureCache = new ConcurrentHashMap();

   private static PackageInfo queryPackageInfo(Context context) {
      PackageInfo newInfo = null;

      try {
         newInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
      }

      return newInfo;
   }

   private static String getVersionString(PackageInfo packageInfo) {
      // When package info is missing, a fresh random UUID stands in, so the resulting key will not
      // match keys made in another process.
      return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
   }

   public static Key obtain(Context context) {
      String packageName = context.getPackageName();
      Object signature = signatureCache.get(packageName);
      if (signature == null) {
         signature = create(context);
         // If another thread stored a key first, that key wins and the one just built is
         // discarded.
         Object existing = signatureCache.putIfAbsent(packageName, signature);
         if (existing != null) {
            signature = existing;
         }
      }

      return (Key)signature;
   }

   private static Key create(Context context) {
      PackageInfo packageInfo = queryPackageInfo(context);
      String versionCode = getVersionString(packageInfo);
      return new ObjectKey(versionCode);
   }
}
