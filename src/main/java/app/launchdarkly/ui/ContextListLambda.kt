/*
 * Builds lazy-list rows from a list of strings. Each row has an add button on the left and the
 * string on the right. An instance is passed where a LazyListScope block is expected, and invoking
 * it adds the rows. A tap reports the tapped string's position in the list to the callback.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ContextListLambda(
    private val title: String,
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            items(items) { item ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp)
                ) {
                    // The 0.2 and 0.8 weights split the row's width one to four between the button
                    // and the text.
                    Column(
                        modifier = Modifier.weight(0.2f).padding(8.dp)
                    ) {
                        // indexOf returns the first match, so every copy of a duplicated string
                        // reports the first copy's index; for ["a","b","a"] both "a" rows pass 0.
                        IconButton(onClick = { onItemClick(items.indexOf(item)) }) {
                            Icon(Icons.Default.Add, contentDescription = "New Persona")
                        }
                    }
                    Column(
                        modifier = Modifier.weight(0.8f).padding(8.dp)
                    ) {
                        Text(text = item)
                    }
                }
            }
        }
    }
}
