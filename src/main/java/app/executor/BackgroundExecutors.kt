/*
 * Holds one process-wide single-thread executor, created on the first get call. @Synchronized
 * keeps concurrent first calls from creating two, and tasks then run one at a time.
 */
package app.executor

import app.provider.ValueProvider
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.KProperty

object BackgroundExecutors {

    @JvmField
    var executor: ExecutorService? = null

    // Lazily creates the shared single-thread background executor.
    @JvmStatic
    @Synchronized
    fun get(): Executor {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(NamedThreadFactory("ExoPlayer:BackgroundExecutor"))
        }
        return executor!!
    }
}

/**
 * Returns the provider's get() result; the property argument is not read.
 */
fun ValueProvider.getValue(p: KProperty<*>): Any? = get()
