package app.signature;

import app.transform.CacheKey;

import java.security.MessageDigest;

/** A key that contributes nothing to the cache digest. */
public final class EmptySignature implements CacheKey {
  /**
   * Shared instance; the class holds no state, so one is enough.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
