/*
 * Wraps a String callback in a class that forwards each value unchanged.
 */
package dialogs

class RecommendationRowCallback(private val captured: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        captured(value)
    }
}
