package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/** The recent searches, newest first: a tapped term searches again, its cross removes it. */
@Composable
fun RecentSearchesList(recentSearches: List<String>, onItemClick: (String) -> Unit, onItemRemove: (String) -> Unit) {
    Column {
        recentSearches.forEach { term ->
            Row(Modifier.testTag("RECENT_SEARCH_ITEM"), verticalAlignment = Alignment.CenterVertically) {
                StyledText(term, LocalAppTypography.current.body, Modifier.weight(1f).clickable { onItemClick(term) }.padding(vertical = 12.dp))
                IconButton(onClick = { onItemRemove(term) }) {
                    Icon(Icons.Filled.Close, stringResource(R.string.recent_search_remove, term))
                }
            }
        }
    }
}
