/*
 * Wraps any non-null object as a Glide Key whose equality, hash and disk cache bytes all come from
 * that object.
 */
package app.signature;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
   private final Object object;

   public ObjectKey(Object object) {
      this.object = Preconditions.checkNotNull(object);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      // The digest uses toString encoded in Key.CHARSET, so objects that print the same share disk
      // entries even when equals says they differ.
      byte[] objectBytes = this.object.toString().getBytes(Key.CHARSET);
      messageDigest.update(objectBytes);
   }

   public boolean equals(Object o) {
      if (o instanceof ObjectKey) {
         ObjectKey other = (ObjectKey) o;
         return this.object.equals(other.object);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.object.hashCode();
   }

   public String toString() {
      return "ObjectKey{object=" + this.object + '}';
   }
}
