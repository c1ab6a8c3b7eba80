/*
 * Turns the Int held in a Compose state into a Color, or null while the state holds null.
 */
package app.alreza

/**
 * Provider function that reads from snapshot state
 */
internal class ColorStateProvider(private val valueState: androidx.compose.runtime.MutableState<Int?>) :
    () -> androidx.compose.ui.graphics.Color? {
    override fun invoke(): androidx.compose.ui.graphics.Color? {
        val value = valueState.value
        return value?.let {
            // The result of b00.y_2.b becomes Color's packed value, read as an unsigned Long.
            val format = b00.y_2.b(it)
            androidx.compose.ui.graphics.Color(format.toULong())
        }
    }
}
