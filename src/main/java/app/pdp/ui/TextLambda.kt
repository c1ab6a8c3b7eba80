package app.pdp.ui

internal class TextLambda(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            // Kind 0 returns the negation of isBlank on the string. A non-string value throws.
            0 -> !(value as String).isBlank()
            1 -> {
                // Only checks the type and returns Unit; null passes.
                value as androidx.compose.ui.layout.Placeable.PlacementScope?
                Unit
            }
            else -> j5.k_2(value as Int)
        }
    }
}
