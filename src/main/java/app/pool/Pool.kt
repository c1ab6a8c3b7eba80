package app.pool

/**
 * Interface for a pool of objects.
 */
public interface Pool<T : Any> {
    /**
     * Acquire an object from this [Pool].
     */
    public fun acquire(): T?

    /**
     * Release the given [instance] to this [Pool], making it available from [acquire] again. This [instance] must not
     * be used once [release] returns.
     */
    public fun release(instance: T): Boolean
}
