/*
 * Combines the app version Key from AppVersionSignature with masked bits of the context's UI mode,
 * so each such mode gets separate cache entries. Equality, hashing and the digest all take in both
 * parts.
 */
package app.signature;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeSignature implements Key {
   private final int uiMode;
   private final Key delegate;

   private UiModeSignature(int uiMode, Key delegate) {
      this.uiMode = uiMode;
      this.delegate = delegate;
   }

   public static Key of(Context context) {
      Key key = AppVersionSignature.obtain(context);
      // Only the bits in mask 48 are kept; for example, uiMode 33 gives 32 and 17 gives 16, so
      // other mode bits do not split the cache.
      int uiMode = context.getResources().getConfiguration().uiMode & 48;
      return new UiModeSignature(uiMode, key);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      this.delegate.updateDiskCacheKey(messageDigest);
      // The mode is appended as four big-endian bytes after the delegate's bytes, and changing
      // that order changes every digest.
      byte[] uiModeBytes = ByteBuffer.allocate(4).putInt(this.uiMode).array();
      messageDigest.update(uiModeBytes);
   }

   public boolean equals(Object o) {
      boolean result = false;
      if (o instanceof UiModeSignature) {
         UiModeSignature other = (UiModeSignature) o;
         if (this.uiMode == other.uiMode && this.delegate.equals(other.delegate)) {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      return Util.hashCode(this.delegate, this.uiMode);
   }
}
