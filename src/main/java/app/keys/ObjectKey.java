/*
 * Glide cache key that wraps any non-null object, delegating equality and hashing to it.
 */
package app.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object object) {
   // Rejecting null here lets equals, hashCode and the digest call the object without null checks.
   if(object == null){
    throw new NullPointerException("Argument must not be null");
   }
    this.object = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The disk key comes from toString bytes in Key.CHARSET, so two objects with the same toString
    // share a disk entry even when equals says they differ.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ObjectKey && object.equals(((ObjectKey)o).object);
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + object +
        '}';
  }
}
