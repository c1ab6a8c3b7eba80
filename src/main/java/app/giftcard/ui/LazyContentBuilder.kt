/*
 * Fills a lazy list by adding a single item that renders LazyContentItem with the builder's
 * captured values. Constructing the builder fixes the title, code, sort order, header and content
 * state. invoke is then called with the LazyListScope to populate.
 */
package app.giftcard.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dranoto.DranoToUiState
import app.dranoto.SortOrder
import app.giftcard.model.DranoToVoucherType

/**
 * uiState is typed as the Content state, so this builder can only be created once content exists.
 * The MutableState fields are the caller's own holders, so writes from either side are seen by
 * both.
 */
internal class LazyContentBuilder(
    private val onBackClicked: () -> Unit,
    private val sortOrder: SortOrder,
    private val title: String,
    private val code: String,
    private val uiState: DranoToUiState.Content,
    private val header: @Composable () -> Unit,
    private val pattern: n00.k_2,
    private val selectedItem: MutableState<DranoToVoucherType?>,
    private val isExpanded: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean>,
    private val onItemSelected: (DranoToVoucherType) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val showDivider: MutableState<Boolean>,
    private val showHeader: MutableState<Boolean>,
    private val showFooter: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Adds exactly one entry with no key, so the lazy list treats the whole content as a
        // single item.
        scope.item {
            LazyContentItem(
                onBackClicked = onBackClicked,
                sortOrder = sortOrder,
                title = title,
                code = code,
                uiState = uiState,
                header = header,
                pattern = pattern,
                selectedItem = selectedItem,
                isExpanded = isExpanded,
                isEnabled = isEnabled,
                isVisible = isVisible,
                onItemSelected = onItemSelected,
                isLoading = isLoading,
                hasMore = hasMore,
                errorMessage = errorMessage,
                showDivider = showDivider,
                showHeader = showHeader,
                showFooter = showFooter
            )
        }
    }
}
