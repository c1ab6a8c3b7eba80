/*
 * Pairs a language with whether it is the selected one, for display in the list.
 */
package countryselector

import app.models.Language

data class LanguageState(
    val language: Language,
    val selected: Boolean,
)
