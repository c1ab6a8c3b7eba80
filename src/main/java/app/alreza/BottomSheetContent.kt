/*
 * Composable that shows the bag notification list in a sheet column, or nothing when items or the
 * locale provider are missing.
 */
package app.alreza

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.bag.BagNotification
import app.bag.notification.BagNotificationList
import app.locale.LocaleDataProvider

internal class BottomSheetContent(
    private val items: List<Any?>?,
    private val onDismiss: () -> Unit,
    private val onSelect: () -> Unit,
    private val onAction: () -> Unit,
    private val listener: LocaleDataProvider?,
) {
    @Composable
    operator fun invoke(bottomSheetScaffold: ColumnScope) {
        val pair = items
        // Null or empty items, or a null listener, return before anything is composed.
        if (pair == null || pair.isEmpty() || listener == null) return
        // The unchecked cast does not check elements, so items must hold only BagNotification
        // values.
        @Suppress("UNCHECKED_CAST")
        BagNotificationList.bagNotifications(pair as List<BagNotification>, onDismiss, onSelect, onAction, listener)
    }
}
