package jalvolor.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.jalvolor.JalvoLorViewModel
import app.jalvolor.onBrandListItemClicked
import jalvolor.ListEntry
import jalvolor.ScreenState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The brands A–Z directory of one department: the letters that have brands, then the brands under
 * their letter headings. A letter scrolls the list to its heading; a brand opens its listing.
 */
@Composable
fun JalvoLorScreen(modifier: Modifier, departmentId: String, instanceScopeId: String) {
    val viewModel = koinViewModel<JalvoLorViewModel>(
        key = "JalvoLorViewModel - $instanceScopeId",
        parameters = { parametersOf(departmentId) },
    )
    when (val state = viewModel.brands.collectAsState().value) {
        ScreenState.Idle -> Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is ScreenState.Error -> Box(modifier.clickable { viewModel.loadBrands(state.departmentName) }, contentAlignment = Alignment.Center) {
            Text("Something went wrong. Tap to retry.")
        }
        is ScreenState.Success -> {
            val data = state.data
            val listState = rememberLazyListState()
            // A selected letter scrolls to its section heading (the directory's letter, in any case).
            LaunchedEffect(data.scrollToChar, data.scrollTrigger) {
                val letter = data.scrollToChar ?: return@LaunchedEffect
                val index = data.brands.indexOfFirst { it is ListEntry.Section && it.value.equals(letter, ignoreCase = true) }
                if (index >= 0) listState.scrollToItem(index)
            }
            Column(modifier.testTag("JALVOLOR_SCREEN")) {
                LazyRow(Modifier.fillMaxWidth().testTag("ALPHABET_SELECTOR_CONTAINER")) {
                    items(data.letters) { letter ->
                        Text(
                            letter.letter,
                            Modifier.padding(12.dp).testTag("ALPHABET_SELECTOR_ITEM_${letter.letter}")
                                .clickable(enabled = letter.isActive) { viewModel.onAlphabetSelected(letter.letter) },
                        )
                    }
                }
                LazyColumn(Modifier.fillMaxWidth(), state = listState) {
                    items(data.brands) { entry ->
                        when (entry) {
                            is ListEntry.Section -> Text(entry.value, Modifier.padding(16.dp, 8.dp))
                            is ListEntry.Item -> Text(
                                entry.brand.label,
                                Modifier.fillMaxWidth().clickable {
                                    viewModel.brandsTracker.trackBrand(entry.brand.label)
                                    onBrandListItemClicked(viewModel, entry.brand.apiUrl ?: entry.brand.id)
                                }.padding(16.dp, 12.dp),
                            )
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
