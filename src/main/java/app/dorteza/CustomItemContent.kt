package app.dorteza

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The "Custom" row at the end of the list; choosing it enables the custom value field. */
internal fun CustomItemContent(
    customSelected: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    val isCustomSelected = customSelected.value
    VariantRow(
        label = "Custom",
        onOtherClick = { customSelected.value = true },
        isSelected = isCustomSelected,
    )
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}
