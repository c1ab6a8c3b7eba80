package uk

/**
 * Callbacks for the open and close points of an app.metrics.MetricsCache cache.
 */
interface CacheListener {
    fun onCacheClosed(cache: app.metrics.MetricsCache)
    fun onCacheOpened(cache: app.metrics.MetricsCache)
}
