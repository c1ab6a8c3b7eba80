package app.dorteza

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Row for the brand at the given index; selected when not in custom mode and its property is the selected label. */
internal fun IndexedItemContent(
    items: List<Pair<String, String>>,
    customSelected: MutableState<Boolean>,
    selectedLabel: MutableState<String>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val label = item.first
    val property = item.second
    val isSelected = !customSelected.value && selectedLabel.value == property
    val onClick = remember(property) {
        // Keyed on property, so a slot that shows a different brand gets a new action. In custom
        // mode no brand row shows selected, even when the typed text equals its property.
        ResetSelectionAction(property, customSelected, selectedLabel)
    }
    VariantRow(
        label = label,
        onOtherClick = onClick,
        isSelected = isSelected,
    )
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}
