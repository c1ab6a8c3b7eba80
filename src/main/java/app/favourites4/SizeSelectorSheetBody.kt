package app.favourites4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvavex.models.Favourite
import uk.co.welnevio.android.R

/**
 * The favourites size sheet: the style's sizes (sizes out of stock can't be picked) and an add to
 * bag button for the size picked, which stays off until a size is picked or while adding is not
 * allowed. Adding hides the sheet.
 */
@Composable
fun SizeSelectorSheet(
    modifier: Modifier,
    sizeList: List<Favourite.SizeOption>,
    selectedSize: Favourite.SizeOption?,
    hideSheet: () -> Unit,
    onAddToBagClicked: (Favourite.SizeOption) -> Unit,
    onSizeSelected: (Favourite.SizeOption) -> Unit,
    isAddToBagEnabled: Boolean,
) {
    val selection = remember(selectedSize) { mutableStateOf(selectedSize) }
    Column(modifier.fillMaxWidth().padding(16.dp).testTag("SIZE_SELECTOR_SHEET")) {
        Text(stringResource(R.string.choose_size_label))
        sizeList.forEach { size ->
            val pick = { selection.value = size; onSizeSelected(size) }
            Row(
                Modifier.fillMaxWidth().clickable(enabled = size.isAvailable, onClick = pick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selection.value == size, onClick = pick, enabled = size.isAvailable)
                Text(size.size)
            }
        }
        Button(
            onClick = {
                selection.value?.let(onAddToBagClicked)
                hideSheet()
            },
            enabled = selection.value != null && isAddToBagEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.favourites_add_to_bag))
        }
    }
}
