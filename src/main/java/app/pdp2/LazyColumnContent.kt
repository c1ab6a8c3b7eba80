/*
 * Fills a LazyColumn with one entry per PdpState in items, wiring Compose's per-item hooks to
 * small adapter objects. IndexedItemHandler derives each key, ItemGetter supplies the content
 * type, and ProductContentRenderer receives the items together with every callback and the theme
 * and locale objects. The class holds no state beyond its constructor values, so invoking the same
 * instance again registers the same entries.
 */
package app.pdp2

import androidx.compose.foundation.lazy.LazyListScope
import app.pdp.state.PdpState
import locale.LocaleDataProvider
import render2.CloseIconDefaults
import theme.ThemeSpec

 /**
  * Each callback is stored untouched and only forwarded to ProductContentRenderer; none is called
  * here.
  */
 class LazyColumnContent(
    private val items: List<PdpState>,
    private val layoutState: ThemeSpec,
    private val onSearch: (String) -> Unit,
    private val onFilter: (PdpState) -> Unit,
    private val onSortChanged: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onSelect: (PdpState, String, Int) -> Unit,
    private val resources: LocaleDataProvider,
    private val onLoadMore: (Any?) -> Unit,
    private val onOpen: (String) -> Unit,
    private val onClose: (Any?) -> Unit,
    private val onShare: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onCancel: (Any?) -> Unit,
    private val onConfirm: () -> Unit,
    private val onEdit: (String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onTap: (String, Int) -> Unit,
    private val onCopy: (String) -> Unit,
    private val onRate: (String, Int, String) -> Unit,
    private val onPin: (String, Boolean) -> Unit,
    private val onToggle: (String) -> Unit,
    private val onExpand: () -> Unit,
    private val onCollapse: () -> Unit,
    private val onLink: (String, String, String, String) -> Unit,
    private val onOpenDetail: (String) -> Unit,
    private val onAccept: () -> Unit,
    private val onDecline: () -> Unit,
    private val onSelectAll: (PdpState, String, Int) -> Unit,
    private val onClearAll: () -> Unit,
    private val onSubmit: (PdpState, String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // An empty list yields a count of 0, so no item slots are registered and neither adapter
        // is ever called.
        val itemCount = items.size

        // Compose asks for key and contentType per index as entries are needed and requires keys
        // to be distinct, so two items for which CloseIconDefaults(1) returns the same value make
        // the list throw. ItemGetter returns null for every index, so all entries share one
        // content type and any composed slot can be reused for any item.
        lazyColumn.items(
            count = itemCount,
            key = IndexedItemHandler(CloseIconDefaults(1), items),
            contentType = ItemGetter(items),
            itemContent = ProductContentRenderer(
                items = items,
                layoutState = layoutState,
                onSearch = onSearch,
                onFilter = onFilter,
                onSortChanged = onSortChanged,
                onRefresh = onRefresh,
                onDismiss = onDismiss,
                onRetry = onRetry,
                onSelect = onSelect,
                resources = resources,
                onLoadMore = onLoadMore,
                onOpen = onOpen,
                onClose = onClose,
                onShare = onShare,
                onBack = onBack,
                onCancel = onCancel,
                onConfirm = onConfirm,
                onEdit = onEdit,
                onDelete = onDelete,
                onTap = onTap,
                onCopy = onCopy,
                onRate = onRate,
                onPin = onPin,
                onToggle = onToggle,
                onExpand = onExpand,
                onCollapse = onCollapse,
                allItems = items,
                onLink = onLink,
                onOpenDetail = onOpenDetail,
                onAccept = onAccept,
                onDecline = onDecline,
                onSelectAll = onSelectAll,
                onClearAll = onClearAll,
                onSubmit = onSubmit
            )
        )
    }

}
