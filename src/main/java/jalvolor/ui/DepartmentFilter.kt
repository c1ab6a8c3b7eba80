/*
 * Renders a full-width row with a department label beside a dropdown that lists the given
 * departments and shows the current choice as its label. The composable keeps no selection of its
 * own. It only forwards a pick to onDepartmentSelected, so the caller must pass the new value back
 * in as selectedDepartment before the label changes.
 */
package jalvolor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.text.Text
import app.ui.components.dropdownSelector
import uk.co.welnevio.android.R

@Composable
fun DepartmentFilter(
    departments: List<String>,
    selectedDepartment: String,
    onDepartmentSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding covers start, top and end only, so the bottom edge gets none. Children are centred
    // vertically with 16 dp between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = LocalPalette.current.backgroundColor)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.department),
            color = LocalPalette.current.textColor,
            style = LocalTypography.current.labelStyle
        )
        // Capped at 267 dp wide. Its selection callback ignores the first argument and forwards
        // only the chosen department string.
        dropdownSelector(
            modifier = Modifier.widthIn(max = 267.dp),
            label = selectedDepartment,
            items = departments,
            color = LocalPalette.current.textColor,
            style = LocalTypography.current.labelStyle,
            iconSize = 22.dp,
            onItemSelected = { _, department -> onDepartmentSelected(department) }
        )
    }
}
