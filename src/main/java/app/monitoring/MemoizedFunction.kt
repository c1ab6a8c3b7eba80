/*
 * Memoizes a computation keyed by a class and an ordered list of types. Each class gets its own
 * cache, held through a soft reference, which is rebuilt when the garbage collector clears it.
 * Inside that cache, results are stored per list of type keys as a Result, so a thrown failure is
 * stored and returned again like a value. Which constructor runs decides what the cache and
 * computation fields hold.
 */
package app.monitoring

import app.memo.CacheKey
import app.memo.ClassCache
import app.memo.MemoFunction
import app.memo.MemoizedCache
import app.serverconfig.ServerConfigDataSource
import app.settings.RemoteSettings
import app.task.ConfigStore
import java.lang.ref.SoftReference
import kotlin.reflect.KClass
import kotlin.reflect.KType

class MemoizedFunction : MemoFunction {
    // Either a ConfigStore or a ClassCache, depending on the constructor used
    val cache: Any
    // Either a ServerConfigDataSource or the computation, depending on the constructor used
    val computation: Any

    constructor(remoteSettings: RemoteSettings, dataSource: ServerConfigDataSource, configStore: ConfigStore) {
        computation = dataSource
        cache = configStore
    }

    /**
     * Pairs the function with a new ClassCache, which is the cache type memoizedCall casts to.
     */
    constructor(computation: (KClass<*>, ArrayList<KType>) -> Any?) {
        this.computation = computation
        cache = ClassCache<MemoizedCache<Any?>>()
    }

    @Suppress("UNCHECKED_CAST")
    override fun memoizedCall(kClass: KClass<*>, list: ArrayList<KType>): Result<Any?> {
        // Per-class cache, created lazily behind a soft reference
        val holder = (cache as ClassCache<MemoizedCache<Any?>>).get(kClass.java)
        // A null here means the per-class cache was never made or its soft reference was cleared.
        var entry = holder.cache.get()
        if (entry == null) {
            synchronized(holder) {
                // Re-read under the holder's lock so threads racing past the first check end up
                // sharing a single new cache.
                entry = holder.cache.get()
                if (entry == null) {
                    entry = MemoizedCache()
                    holder.cache = SoftReference(entry)
                }
            }
        }
        val memoizedCache = entry as MemoizedCache<Any?>
        // The key list keeps the order of the given types, one CacheKey per type.
        val keys = list.map { CacheKey(it) }
        val entries = memoizedCache.entries
        val cached = entries[keys]
        if (cached == null) {
            // Failures are cached as well
            val result = runCatching {
                (computation as (KClass<*>, ArrayList<KType>) -> Any?).invoke(kClass, list)
            }
            // If another caller stored a result first, that stored Result is returned instead of
            // this one, so callers get the first stored result for a key even if the computation
            // ran more than once.
            return entries.putIfAbsent(keys, result) ?: result
        }
        return cached
    }
}
