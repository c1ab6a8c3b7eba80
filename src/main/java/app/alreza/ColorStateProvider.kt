package app.alreza

/**
 * Provider function that reads from snapshot state
 */
internal class ColorStateProvider(private val valueState: androidx.compose.runtime.MutableState<Int?>) :
    () -> f4.d1_2? {
    /**
     * Returns null while the state holds null. The state is read again on every call.
     */
    override fun invoke(): f4.d1_2? {
        val value = valueState.value
        return value?.let {
            val format = b00.y_2.b(it)
            f4.d1_2(format)
        }
    }
}
