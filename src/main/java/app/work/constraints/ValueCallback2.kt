package app.work.constraints

/**
 * A callback which is used to receive a value.
 *
 * @param <T> The type of the value.
 */
internal fun interface ValueCallback2<T> {
    /**
     * Called when the value is available.
     *
     * @param value The value.
     */
    fun accept(value: T)
}
