/*
 * Singleton Glide Key that adds no bytes to the disk cache digest, reached only through
 * getInstance.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
   private static final EmptySignature instance = new EmptySignature();

   private EmptySignature() {
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   public String toString() {
      return "EmptySignature";
   }

   public static EmptySignature getInstance() {
      return instance;
   }

}
