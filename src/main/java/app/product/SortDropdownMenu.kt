/*
 * Builds one dropdown menu row for each ReviewFilter constant, in declaration order. Each row
 * shows the filter's localized name and a leading radio button. Choosing a row stores it and
 * reports it to the caller.
 */
package app.product

import androidx.compose.foundation.background
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import reviewfilter.ReviewFilter
import uk.co.welnevio.android.R

/**
 * The radio mark follows sortType, while clicks write selectedState. The checked row therefore
 * changes only when the caller passes a new sortType.
 */
@Composable
private fun SortDropdownMenu(
    selectedState: MutableState<ReviewFilter?>,
    sortType: ReviewFilter?,
    onSelect: (ReviewFilter?) -> Unit,
) {
    // values() lists constants in declaration order, so the rows always appear in that order. For
    // example, with three filters and sortType equal to the second, only the second radio is
    // checked, and a null sortType checks none. displayName is passed to stringResource as a
    // string resource id.
    ReviewFilter.values().forEach { item ->
        GistDropdownMenuItem(
            text = {
                Text(
                    text = stringResource(item.displayName),
                    color = colorResource(R.color.darkGray),
                    style =
                        TextStyle(
                            fontSize = GistTheme.dimensions.textSize16sp,
                        ),
                )
            },
            onClick = {
                selectedState.value = item
                onSelect(item)
            },
            modifier = Modifier.background(GistTheme.colors.background, RectangleShape),
            leadingIcon = {
                RadioButton(
                    selected = sortType == item,
                    onClick = null,
                    colors =
                        RadioButtonDefaults.colors(
                            selectedColor = GistTheme.colors.black700Gray,
                            unselectedColor = colorResource(R.color.darkGray),
                        ),
                )
            },
        )
    }
}
