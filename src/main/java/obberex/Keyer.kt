package obberex

import coil3.request.Options

/**
 * The type bound is non-null, so data passed to key is never null.
 */
interface Keyer<T : Any> {

    /**
     * Returns the cache key for [data], or null if this keyer does not handle it.
     */
    fun key(data: T, options: Options): String?
}
