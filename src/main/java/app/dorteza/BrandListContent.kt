/*
 * Builds the padded body of a screen. The body holds a brand list that takes the free height, a
 * text field that shows only in custom mode, and a Done button. Three MutableState holders are
 * shared by all parts. List rows set customSelected and selectedLabel. The text field writes
 * customInput and selectedLabel. The Done action receives onBrandSelected and the three holders.
 * The holders are passed whole rather than as values, so each part reads the current state when it
 * runs.
 */
package app.dorteza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Screen content: the brand list, a text field for a custom value while "Custom" is chosen,
 * and the Done button.
 */
internal fun BrandListContent(
    brands: List<Pair<String, String>>,
    onBrandSelected: (String) -> Unit,
    customSelected: MutableState<Boolean>,
    selectedLabel: MutableState<String>,
    customInput: MutableState<String>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(Color.White),
    ) {
        // Keyed on brands, so the list-content object is rebuilt only when a different brand list
        // is passed.
        val listContent = remember(brands) {
            BrandListLazyContent(brands, customSelected, selectedLabel)
        }
        // Weight 1f lets the list fill the leftover height, which keeps the field and button
        // pinned below it.
        LazyColumn(modifier = Modifier.weight(1f), content = listContent)
        // Reading customSelected.value here makes the Column recompose when custom mode toggles.
        if (customSelected.value) {
            // This holds one updater while the field stays in composition. Typing sets both
            // customInput and selectedLabel.
            val onValueChange = remember { TextStateUpdater(customInput, selectedLabel) }
            OutlinedTextField(
                value = customInput.value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                label = { CustomInputLabel() },
                placeholder = { CustomInputPlaceholder() },
                singleLine = true,
            )
        }
        // This is rebuilt only when the callback changes, because the state holders stay the same
        // objects.
        val onDone = remember(onBrandSelected) {
            ConfirmSelectionAction(onBrandSelected, customSelected, customInput, selectedLabel)
        }
        Button(
            onClick = onDone,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            DoneButtonContent()
        }
    }
}
