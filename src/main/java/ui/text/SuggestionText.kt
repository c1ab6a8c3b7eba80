package ui.text

/** A search suggestion as the list shows it: trimmed, its first letter in upper case. */
fun formatSuggestionText(text: String): String = text.trim().replaceFirstChar { it.uppercaseChar() }
