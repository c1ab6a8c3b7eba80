package app.alreza

import app.bag.notification.BagNotificationList
import app.locale.LocaleDataProvider

internal class BottomSheetContent(
    private val items: List<Any?>?,
    private val onDismiss: () -> Unit,
    private val onSelect: () -> Unit,
    private val onAction: () -> Unit,
    private val listener: LocaleDataProvider?,
) : (androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(bottomSheetScaffold: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, i: Int) {
        val it = composer
        // When the check fails, only it.G() runs and nothing is drawn.
        if (it.q(i and 1, (i and 17) != 16)) {
            val pair = items
            // A null or empty list draws nothing, so BagNotificationList never receives an empty
            // list.
            if (pair == null || pair.isEmpty()) return
            BagNotificationList(pair, onDismiss, onSelect, onAction, listener, it, 0)
        } else {
            it.G()
        }
    }
}
