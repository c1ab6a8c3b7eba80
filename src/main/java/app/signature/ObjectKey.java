package app.signature;

import app.transform.CacheKey;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A basic {@link app.transform.CacheKey} for any {@link Object}.
 *
 * <p>This class generates keys consistent with {@link Object#toString()}. Be wary of {@link
 * Object#toString()} implementations that return random or non-unique identifiers metadata, as such
 * implementations will lead to either misses or failures.
 */
public final class ObjectKey implements CacheKey {
  /**
   * Any non-null object; equality and hashing delegate to it.
   */
  public final Object value2;

  public ObjectKey(Object object) {
    // Null is rejected up front so equals, hashCode and the digest never have to handle it.
    Preconditions.checkNotNull(object, "Argument must not be null");
    value2 = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The disk key uses toString, while equals uses the object itself, so equal objects need equal
    // strings to share disk entries.
    messageDigest.update(value2.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return value2.equals(other.value2);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value2.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{object=" + value2 + '}';
  }
}
