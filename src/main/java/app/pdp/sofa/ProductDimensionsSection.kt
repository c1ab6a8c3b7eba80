/*
 * Shows a sofa's size as one padded, full-width row: a localized label followed by a colon and a
 * space, then width, depth and height joined into a single centimetre string. The row carries the
 * test tag SOFA_DIMENSION, and its colours and text styles come from the LocalAppColors and
 * LocalAppTypography locals.
 */
package app.pdp.sofa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.AppText
import sofa.models.SofaDimensions
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

@Composable
internal fun ProductDimensionsSection(dimensions: SofaDimensions) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.backgroundColor, RectangleShape)
            .testTag("SOFA_DIMENSION")
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(R.string.dimension_label) + ": ",
            style = LocalAppTypography.current.labelStyle,
            color = LocalAppColors.current.textColor,
        )
        // The values are inserted through string templates with no formatting, so width 210, depth
        // 95 and height 80 read "W210 X D95 X H80cm".
        AppText(
            text = "W${dimensions.width} X D${dimensions.depth} X H${dimensions.height}cm",
            style = LocalAppTypography.current.valueStyle,
            color = LocalAppColors.current.textColor,
        )
    }
}
