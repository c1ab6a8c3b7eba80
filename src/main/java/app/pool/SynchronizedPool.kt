package app.pool

/**
 * Implementation of Pool using a [SimplePool] as its internal pool.
 * Thread safe: every access is guarded by a lock.
 *
 * @param maxPoolSize The maximum size the pool is allowed to have.
 */
public class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * A private lock means outside code that synchronizes on the pool cannot block it.
     */
    private val lock = Any()

    override fun acquire(): T? = synchronized(lock) { super.acquire() }

    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
}
