/*
 * Shows sofa size options in a vertically scrolling list with 16 dp padding and 16 dp gaps. The
 * list content is built by SofaSizeRowsContent from the options and a column count obtained from
 * GridColumns.
 */
package app.wiring

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import grid.GridColumns
import locale.LocaleDataProvider
import sofa.models.SofaSize

object OptionsDropdown {
    @Composable
    fun showOptions(
        modifier: Modifier,
        options: List<SofaSize>,
        animate: Boolean,
        onOptionSelected: (SofaSize?) -> Unit,
        localeDataProvider: LocaleDataProvider,
    ) {
        val columnCount = GridColumns.columnCount(190, animate)
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content =
                remember(options, columnCount, onOptionSelected, localeDataProvider) {
                    // The content object is kept across recompositions and rebuilt only when one
                    // of the four keys changes. Passing a new onOptionSelected lambda on every
                    // recomposition would rebuild it each time.
                    SofaSizeRowsContent(options, columnCount, onOptionSelected, localeDataProvider)
                },
        )
    }
}
