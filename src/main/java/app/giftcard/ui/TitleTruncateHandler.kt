/*
 * Keeps only the first 25 characters, so a 30-character title is cut and shorter ones pass
 * unchanged.
 */
package app.giftcard.ui

import androidx.compose.runtime.MutableState

class TitleTruncateHandler(
    private val target: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        var truncated = input.take(25)
        val result = truncated
        target.value = result
    }
}
