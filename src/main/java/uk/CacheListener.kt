package uk

/**
 * Callbacks for the open and close points of an fl.c_2 cache.
 */
interface CacheListener {
    fun onCacheClosed(cache: fl.c_2)
    fun onCacheOpened(cache: fl.c_2)
}
