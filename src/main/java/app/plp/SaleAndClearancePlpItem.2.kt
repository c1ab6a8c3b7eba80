package app.plp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Modifier

/**
 * Every slot that has a default renders nothing unless the caller supplies content.
 */
@Composable
fun SaleAndClearancePlpItem(
    modifier: Modifier,
    headerSlot: @Composable () -> Unit,
    bodySlot: @Composable () -> Unit = PlpItemComposables2.headerSlot,
    footerSlot: @Composable () -> Unit,
    imageSlot: @Composable () -> Unit,
    brandSlot: @Composable () -> Unit,
    nameSlot: @Composable () -> Unit,
    priceSlot: @Composable () -> Unit,
    originalPriceSlot: @Composable () -> Unit,
    ratingSlot: @Composable () -> Unit,
    labelSlot: @Composable () -> Unit,
    subtitleSlot: (@Composable () -> Unit)?,
    footerExtraSlot: @Composable () -> Unit = PlpItemComposables2.bodySlot,
    actionsSlot: @Composable () -> Unit = PlpItemComposables2.footerSlot,
) {
    Box {
        Column(modifier = modifier) {
            // footerSlot is drawn first, so bodySlot and imageSlot, pinned to its top-left and
            // bottom-left corners, draw over it.
            Box {
                footerSlot()
                Box(modifier = Modifier.align(AbsoluteAlignment.TopLeft)) {
                    bodySlot()
                }
                Box(modifier = Modifier.align(AbsoluteAlignment.BottomLeft)) {
                    imageSlot()
                }
            }
            brandSlot()
            nameSlot()
            priceSlot()
            originalPriceSlot()
            ratingSlot()
            labelSlot()
            // A null subtitleSlot adds nothing to the column.
            subtitleSlot?.invoke()
        }
        // headerSlot is emitted last in the outer Box, so it draws above the whole column.
        headerSlot()
    }
}
