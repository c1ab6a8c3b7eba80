/*
 * Map from options to chosen values that acts as a cache key: get falls back to an option's
 * default, and the digest is built by each option's updater in map order.
 */
package app.transform;

import androidx.collection.SimpleArrayMap;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            if (index < map.size()) {
                // keyAt and valueAt at the same index give each option with its stored value; the
                // key bytes are cached on the option on first use.
                Option option = (Option) map.keyAt(index);
                Object value = this.values.valueAt(index);
                Option.Updater updater = option.updater;
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                index++;
            } else {
                return;
            }
        }
    }

    public final <T> T get(Option<T> option) {
        SimpleArrayMap map = this.values;
        // containsKey, not a null check, decides the fallback, so a stored null returns null
        // rather than the default.
        if (!map.containsKey(option)) {
            return option.value;
        }
        return (T) map.get(option);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            // Equal when both maps hold the same option keys with equal values.
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(this.values);
        builder.append("}");
        return builder.toString();
    }
}
