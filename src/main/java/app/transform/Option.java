/*
 * Named option with a default value and a hook that writes its key and value into a cache digest.
 * Identity rests on the key alone: equals, hashCode and toString use only the key.
 */
package app.transform;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Writes nothing, so options built with of() leave the digest untouched.
     */
    public static final Updater<Object> DEFAULT_UPDATER = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final Updater<T> updater;
    /**
     * Filled lazily by Options with the key's UTF-8 bytes; volatile makes a written array visible
     * to other threads.
     */
    public volatile byte[] keyBytes;
    public final T value;
    public final String key;

    public interface Updater<T> {
        void update(byte[] bytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T value, Updater<T> updater) {
        // A null or zero-length key throws IllegalArgumentException.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = value;
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    public static <T> Option<T> of(T value, String key) {
        return new Option<>(key, value, (Updater<T>) DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        builder.append(this.key);
        builder.append("'}");
        return builder.toString();
    }
}
