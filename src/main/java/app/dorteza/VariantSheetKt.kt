/*
 * Shows a back-arrow screen listing fixed build variants and lets the user pick one. Each variant
 * is a label paired with a nullable value. VariantSelectionSheet seeds three pieces of remembered
 * state from the incoming selection and hands them to VariantListContent. VariantListContent draws
 * one VariantRow per entry, plus a custom row when needed. Taps update the local state and report
 * the chosen value through onVariantSelected.
 */
package app.dorteza

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * State is remembered without keys, so a later change to selected does not reset the highlighted
 * row. Example: selected = "platform-b" checks Platform B, and selected = null checks None.
 */
@Composable
fun VariantSelectionSheet(
    selected: String?,
    onVariantSelected: (String?) -> Unit,
    onBackClicked: () -> Unit,
    modifier: Modifier
) {
    val variants = remember {
        listOf(
            "None" to null,
            "Platform A" to "platform-a",
            "Platform B" to "platform-b",
            "Platform C" to "platform-c",
            "Taxonomy" to "taxonomy"
        )
    }
    val selectedVariant = remember { mutableStateOf(selected) }
    // A non-null selection that matches none of the known variants is treated as a custom value
    val isCustom = remember {
        mutableStateOf(selected != null && variants.none { it.second == selected })
    }
    val customText = remember {
        // Holds the unmatched value shown by the custom row, for example "beta". It stays empty
        // when the selection is null or a known variant.
        mutableStateOf(if (isCustom.value && selected != null) selected else "")
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) { padding ->
        VariantListContent(
            variants = variants,
            onVariantSelected = onVariantSelected,
            isCustom = isCustom,
            selectedVariant = selectedVariant,
            customText = customText,
            modifier = Modifier.padding(padding)
        )
    }
}

@Composable
fun VariantRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area is also part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the label fill the row's spare width, which pushes the check icon to the
        // trailing edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "Selected",
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

@Composable
private fun VariantListContent(
    variants: List<Pair<String, String?>>,
    onVariantSelected: (String?) -> Unit,
    isCustom: MutableState<Boolean>,
    selectedVariant: MutableState<String?>,
    customText: MutableState<String>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // A known row is checked only while no custom value is active and its value equals
        // selectedVariant. Tapping it clears isCustom, which removes the custom row for as long as
        // this state is kept.
        variants.forEach { (label, value) ->
            VariantRow(
                label = label,
                selected = !isCustom.value && selectedVariant.value == value,
                onClick = {
                    selectedVariant.value = value
                    isCustom.value = false
                    onVariantSelected(value)
                }
            )
        }
        if (isCustom.value) {
            // This row is always drawn checked. Tapping it reports customText again without
            // changing any local state.
            VariantRow(
                label = customText.value,
                selected = true,
                onClick = { onVariantSelected(customText.value) }
            )
        }
    }
}
