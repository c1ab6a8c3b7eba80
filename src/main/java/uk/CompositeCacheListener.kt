/*
 * Fans each cache open or close event out to every wrapped CacheListener, synchronously and in
 * list order; with an empty list both calls do nothing.
 */
package uk

class CompositeCacheListener(val listeners: List<CacheListener>) : CacheListener {

    override fun onCacheClosed(cache: app.metrics.MetricsCache) {
        for (listener in listeners) {
            listener.onCacheClosed(cache)
        }
    }

    override fun onCacheOpened(cache: app.metrics.MetricsCache) {
        for (listener in listeners) {
            listener.onCacheOpened(cache)
        }
    }
}
