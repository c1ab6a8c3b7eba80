/*
 * Holds a process-wide initialized flag, starting false, and a cached thread pool that is built
 * only on first access.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 *  @property cachedThreadPool Thread pool to handle multithreading execution
 */
object GpsTopicsManager {

    private val TAG = GpsTopicsManager::class.java.toString()

    /**
     * by lazy synchronizes initialization by default, so concurrent first accesses still create
     * one pool.
     */
    private val cachedThreadPool: ExecutorService by lazy {
        Executors.newCachedThreadPool()
    }
    val initialized: AtomicBoolean = AtomicBoolean(false)

}
