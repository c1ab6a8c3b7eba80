/*
 * Draws one tappable review row: the text fills the free width, a chevron button sits at its end,
 * and a divider follows as a sibling of the row.
 */
package app.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.slider.ActionButtonComposable
import app.slider.DividerComposable
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeShapes
import uk.co.welnevio.android.R

@Composable
fun ProductReviewItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // clickable sits before padding, so taps anywhere in the 16dp padding also trigger onClick.
    Row(
        modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(16.dp)
            .testTag("PRODUCT_REVIEW_ITEM"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text all the width the button leaves, which keeps the chevron at the
        // end.
        StyledText(
            modifier = Modifier.weight(1f),
            text = text,
            style = LocalThemeShapes.current.slotLowerY(),
            color = LocalThemeColors.current.tokenQ1()
        )
        // The row text doubles as the button's content description.
        ActionButtonComposable(
            modifier = Modifier.align(Alignment.CenterVertically),
            contentDescription = text,
            icon = painterResource(R.drawable.chevron_right_m_default)
        )
    }
    // Emitted outside the Row, so where the divider lands depends on the caller's layout.
    DividerComposable(
        color = LocalThemeColors.current.tokenLowerG1()
    )
}
