package app.ui.item

import androidx.compose.runtime.Composable
import app.cms.ui.UnsupportedDialogSlot
import app.cms.ui.UnsupportedMessageSlot

/**
 * Provides two composable lambdas that ItemContent passes to FabLayout as its two color slots.
 */
object ItemColors {
    val primaryColors: @Composable () -> Unit = { UnsupportedDialogSlot() }
    val secondaryColors: @Composable () -> Unit = { UnsupportedMessageSlot() }
}
