package app.pool

/**
 * Implementation of Pool using an array of objects as its internal pool. Not
 * thread safe.
 *
 * @param maxPoolSize The maximum size the pool is allowed to have.
 */
@Suppress("UNCHECKED_CAST")
public open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private val pool: Array<Any?>
    private var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * Acquire an object from this [Pool].
     */
    override fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex: Int = size - 1
            val instance = pool[lastPooledIndex]
            // Clearing the slot keeps the pool from holding a reference to an instance it has
            // handed out.
            pool[lastPooledIndex] = null

            size--
            instance as T
        } else null
    }

    /**
     * Release the given [instance] to this [Pool], making it available from [acquire] again. This [instance] must not
     * be used once [release] returns.
     */
    override fun release(instance: T): Boolean {
        // Compares by identity, in time linear in size. Releasing the same instance twice throws
        // IllegalStateException.
        val isAlreadyInPool: Boolean = (0 until size).any { pool[it] === instance }
        check(!isAlreadyInPool) { "Already in the pool!" }

        // When the pool is full, the instance is not stored and false is returned.
        return if (size < pool.size) {
            // Post-increment yields the old size, which is the first free slot.
            val newSize: Int = size++
            pool[newSize] = instance
            true
        } else false
    }
}
