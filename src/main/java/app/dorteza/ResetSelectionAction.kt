package app.dorteza

import androidx.compose.runtime.MutableState

/** Selects a listed brand: leaves custom mode and stores the brand's property as the selected label. */
internal class ResetSelectionAction(
    private val property: String,
    private val customSelected: MutableState<Boolean>,
    private val selectedLabel: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Only custom mode is left; the typed custom input is kept as it was.
        customSelected.value = false
        selectedLabel.value = property
    }
}
