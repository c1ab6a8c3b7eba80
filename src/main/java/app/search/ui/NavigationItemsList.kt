package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import navigation2.NavigationUiModel

/** One level of the mega-nav menu: a row per entry, tapped to open it. */
@Composable
fun NavigationItemsList(
    modifier: Modifier,
    items: List<NavigationUiModel>,
    padding: PaddingValues,
    onItemClick: (NavigationUiModel) -> Unit,
) {
    LazyColumn(modifier, contentPadding = padding) {
        items(items, key = { it.generatedId }) { item ->
            Text(
                item.title,
                Modifier.fillMaxWidth().testTag("NAV_ITEM_${item.title}").clickable { onItemClick(item) }.padding(16.dp),
            )
            HorizontalDivider()
        }
    }
}
