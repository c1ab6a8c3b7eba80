/*
 * Immutable UI state for the story row, whose defaults leave the feature disabled, unloaded and
 * without a content id.
 */
package app.peltedor.ui

data class PeltedorState(
    val isPeltedorFeatureEnabled: Boolean = false,
    val peltedorContentId: String = "",
    val peltedorRoundelSize: Int = 0,
    val isPeltedorLoaded: Boolean = false,
    val languageCode: String = "",
)
