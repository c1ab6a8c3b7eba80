/*
 * Filters free-text input before storing it. The text is cut to 300 characters, and blank text
 * stores the empty initial field's value. Otherwise, matches of profanityRegex are replaced
 * through MaskOrModuleFunction(0).
 */
package app.giftcard.ui

import androidx.compose.runtime.MutableState
import app.dranoto.FormField
import app.dranoto.MaskOrModuleFunction

class ProfanityFilterHandler(
    private val profanityRegex: Regex,
    private val valueState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        val maxLen = 300
        var s = input.take(maxLen)
        val value = s
        val regex = profanityRegex
        val string = value
        // Blankness is tested after cutting, so 350 spaces become 300 spaces and still count as
        // blank.
        val value2 = if (!string.isBlank()) {
            var s1 = string
            val containsProfanity = regex.containsMatchIn(s1)
            if (containsProfanity) {
                s1 = regex.replace(s1, MaskOrModuleFunction(0))
            }
            FormField.ValidField(s1)
        } else {
            FormField.InitialField.EMPTY
        }
        valueState.value = value2.value
    }
}
