package environment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.models.APIRoute

/**
 * Renders one row of a LazyColumn by index. The divider check uses allEntries, so it can differ
 * from the list being indexed.
 */
class EnvironmentItemContent(
    val entries: List<APIRoute>,
    val selectedEntry: APIRoute?,
    val onEntryClick: (APIRoute) -> Unit,
    val allEntries: List<APIRoute>,
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The index must be within entries; anything else throws.
    val entry = entries[index]

    // Matching is by value, not identity, so entries sharing a value are all marked selected.
    val isSelected = selectedEntry?.value == entry.value

    // Keyed on callback and entry, so clickable gets the same lambda until one of them changes.
    val onEntryClickLambda = remember(onEntryClick, entry) {
      {
        onEntryClick(entry)
      }
    }

    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .background(androidx.compose.ui.graphics.Color.White)
          .clickable(onClick = onEntryClickLambda),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Column(
        modifier =
          Modifier
            .padding(horizontal = 16.dp)
            .weight(1f),
      ) {
        Text(
          text = entry.title ?: "No Title",
          style = MaterialTheme.typography.titleMedium,
        )
        Text(
          text = entry.value ?: "No Value",
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.bodyMedium,
        )
      }
      if (isSelected) {
        Icon(
          imageVector = d3.b_2.a(),
          contentDescription = "Selected",
          modifier = Modifier.padding(horizontal = 16.dp),
          tint = MaterialTheme.colorScheme.primary,
        )
      }
    }

    // No divider after the last entry
    if (allEntries.indexOf(entry) < allEntries.size - 1) {
      // indexOf returns the first equal entry. A later duplicate of the last entry still gets a
      // divider, and so does an entry missing from a non-empty allEntries (index -1).
      HorizontalDivider(
        modifier = Modifier,
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.outlineVariant,
      )
    }
  }
}
