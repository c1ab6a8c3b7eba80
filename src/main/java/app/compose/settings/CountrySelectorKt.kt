/*
 * Draws a screen with a top bar and a two-row list for choosing where country data comes from: CDN
 * or Embedded. showSourceSelector keeps the incoming flag in remembered state and passes it to
 * sourceOptionList as isEmbedded. sourceOptionList marks the matching row with an icon. Tapping a
 * row does not move the mark here; it only reports true for Embedded or false for CDN through
 * onSourceSelected.
 */
package app.compose.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun showSourceSelector(
    isVisible: Boolean?,
    modifier: Modifier,
    onBackClicked: () -> Unit,
    collapse: () -> Unit,
    onSourceSelected: (Boolean) -> Unit
){
    // Remembered so the list is built once per composition of this call site, not on every
    // recomposition. The keys must match the "EMBEDDED" check in sourceOptionList, or no row would
    // count as embedded.
    val sources = remember {
        listOf(
            CountrySourceOption(key = "CDN", label = "CDN"),
            CountrySourceOption(key = "EMBEDDED", label = "Embedded")
        )
    }

    // Holds isVisible as it was at first composition; remember has no key, so a later isVisible
    // value is not copied in. Null is treated like false below, which marks the CDN row.
    val shouldShow = remember {
        mutableStateOf(isVisible)
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            CountrySelectorTopBar(onBackClicked = onBackClicked, collapse = collapse)
        },
        content = {
            sourceOptionList(
                list = sources,
                onSourceSelected = onSourceSelected,
                isEmbedded = shouldShow.value == true
            )
        }
    )
}



@Composable
internal fun sourceOptionList(
    list: List<CountrySourceOption>,
    onSourceSelected: (Boolean) -> Unit,
    isEmbedded: Boolean
){

    // Each option becomes a Row followed by a divider unless it is last, so the two sources give
    // one divider.
    list.forEachIndexed { index, option ->
        val key = option.key
        val label = option.label
        // Only a key equal to "EMBEDDED" counts as the embedded source; any other key is treated
        // as CDN and reports false when tapped.
        val selected = key == "EMBEDDED"
        // A row is marked when its kind matches the flag. With isEmbedded false, CDN gives false
        // == false and is marked, while Embedded gives true == false and is not.
        val isSelected = selected == isEmbedded
        // The whole padded row is the tap target. The click lambda is remembered per value of
        // selected, so it is rebuilt only when that value changes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(selected) { { onSourceSelected(selected) } })
                .padding(16.dp),
            horizontalArrangement = Arrangement.g,
            verticalAlignment = Alignment.k
        ){
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h
            )

            // The icon is drawn only for the marked row, so with the two sources built above,
            // exactly one row shows it.
            if (isSelected){
                Icon(
                    imageVector = d3.b_2.a(),
                    contentDescription = "Selected",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.a
                )
            }

        }

        // Divider between rows, not after the last one
        if(index < list.lastIndex){
            HorizontalDivider(thickness = 0.5.dp,
                color = MaterialTheme.colorScheme.B)
        }

    }




}
