package app.plp.items

/**
 * Data class that holds information about Fit icons
 */
data class FitIconData(
    val painterRes: Int,
    val testTag: String,
)
