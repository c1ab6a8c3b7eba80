/*
 * Adds one sticky header to a lazy list. The header stacks navigation, an alphabet selector, a
 * divider and, while a letter is held, a title for that letter.
 */
package jalvolor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jalvolor.BrandUiState
import app.theme.ThemeUtils.LocalPalette
import navigation.NavigationLayout

fun LazyListScope.StickyHeaderOrComposable(
    state: BrandUiState,
    onLetterSelected: (String) -> Unit,
    selectedLetter: MutableState<String?>
) {

    // Stays pinned at the top while the following items scroll under it.
    stickyHeader {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalPalette.current.backgroundColor),
                horizontalAlignment = Alignment.Start
            ) {
                NavigationLayout(modifier = Modifier.padding(top = 8.dp))
                // Highlights state.selectedAlphabet and reports taps to onLetterSelected. The
                // title below reads selectedLetter instead, so the two can differ unless the
                // caller keeps them in step.
                AlphabetSelector(
                    items = state.letters,
                    selectedItem = state.selectedAlphabet,
                    onItemSelected = onLetterSelected
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = LocalPalette.current.dividerColor
                )
                // Nothing is shown while selectedLetter holds null.
                selectedLetter.value?.let { letter -> AlphabetTitle(letter) }
            }
    }
}
