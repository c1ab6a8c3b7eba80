/*
 * Acts as lazy list content: options are split into rows of chunkSize, and each row is emitted as
 * one item drawn by OptionListItem in that item's scope.
 */
package app.wiring

import androidx.compose.foundation.lazy.LazyListScope
import sofa.models.SofaSize
import locale.LocaleDataProvider

class SofaSizeRowsContent(
    val options: List<SofaSize>,
    val chunkSize: Int,
    val onOptionSelected: (SofaSize?) -> Unit,
    val localeDataProvider: LocaleDataProvider
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // chunkSize must be positive; 7 options with chunkSize 3 give rows of 3, 3 and 1, and
            // the short last row is still given count 3.
            for (row in options.chunked(chunkSize)) {
                item {
                    OptionListItem(
                        items = row, count = chunkSize,
                        onOptionSelected = onOptionSelected, localeDataProvider = localeDataProvider
                    )(this)
                }
            }
        }
    }
}
