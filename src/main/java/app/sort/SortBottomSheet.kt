package app.sort

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch.SortMenu
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

/**
 * The sort orders of a product list in a bottom sheet, one row each with the selected one ticked;
 * a row reports its value to [onSortSelected]. [title] replaces the "Sort" heading when given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortBottomSheet(
    options: List<SortOption>,
    onDismiss: () -> Unit,
    onSortSelected: (String) -> Unit,
    title: String?,
    isVisible: Boolean,
) {
    if (!isVisible) return
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = LocalPalette.current.backgroundPrimary) {
        Column(Modifier.padding(bottom = 24.dp).testTag("plp-sort-sheet")) {
            StyledText(title ?: stringResource(R.string.plp_sort), LocalSpacing.current.heading, Modifier.padding(16.dp))
            options.forEach { option ->
                SortMenu(option) { onSortSelected(it.value) }
                HorizontalDivider(color = LocalPalette.current.dividerColor())
            }
        }
    }
}
