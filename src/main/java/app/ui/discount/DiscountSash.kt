/*
 * Draws a coloured triangular corner sash with a rotated label for an item on sale. The label text
 * comes from the price flags and the discount fraction, and the colour comes from the discount
 * type. Nothing is composed when the item is not on sale or when no label applies.
 */
@file:JvmName("DiscountSash")

package app.ui.discount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import plp.DiscountType
import androidx.compose.material3.Text as StyledText
import app.theme.ThemeUtils.LocalPalette
import uk.co.welnevio.android.R

@Composable
@JvmName("showDiscountSash")
fun ShowDiscountSash(
    discount: Float,
    discountType: DiscountType,
    isSmallPrice: Boolean,
    isFurtherReductions: Boolean,
    isOnSale: Boolean,
) {
    // Items that are not on sale compose nothing, whatever the discount.
    if (!isOnSale) return

    var text = ""

    // The further-reductions label needs both flags and takes priority over the discount value.
    // After that, thresholds are checked from highest to lowest, so 0.75 gets the 70 label, 0.65
    // gets the 60 label, and 0.5 leaves the text empty.
    if (isSmallPrice && isFurtherReductions) {
        text = stringResource(R.string.discount_sash_further_reductions)
    } else if (discount >= 0.7f) {
        text = stringResource(R.string.discount_sash_70)
    } else if (discount >= 0.6f) {
        text = stringResource(R.string.discount_sash_60)
    }


    // Empty text means no label applied, so no sash is drawn.
    if (text.isNotEmpty()) {
        val color =
            when (discountType) {
                DiscountType.BRANDED_MARKDOWN -> LocalPalette.current.brandedMarkdown()
                DiscountType.CLEARANCE -> LocalPalette.current.clearance()
                DiscountType.SALE -> LocalPalette.current.sale()
                // UNSPECIFIED reuses the sale colour.
                DiscountType.UNSPECIFIED -> LocalPalette.current.sale()
            }

        // Triangle across the top-left corner: top edge plus left edge
        val shape = remember {
            // The shape is remembered without keys, so it is built once and reused; the path reads
            // the size it is given at draw time.
            GenericShape { size, _ ->
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(0f, size.height)
                close()
            }
        }

        // A fixed 60 dp square, of which the shape colours only the top-left half.
        Box(
            modifier = Modifier.size(60.dp).background(color, shape),
            contentAlignment = Alignment.Center
        ) {
            // The label is rotated -45 degrees to follow the diagonal and shifted by -13 dp for a
            // small price or -10 dp otherwise; a small price also drops the font from 10 sp to 9
            // sp.
            StyledText(
                text = text,
                style = TextStyle(
                    fontSize = if (isSmallPrice) 9.sp else 10.sp,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier
                    .rotate(-45f)
                    .offset(x = 0.dp, y = if (isSmallPrice) (-13).dp else (-10).dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 10.sp
            )
        }
    }
}
