/*
 * Contract for objects that feed a disk cache digest and compare by value; CHARSET encodes key
 * strings as UTF-8.
 */
package app.transform;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
