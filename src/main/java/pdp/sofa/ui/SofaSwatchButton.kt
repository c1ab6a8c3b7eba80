/*
 * Draws the inner content of the order-fabric button in the caller's RowScope: optional image
 * content followed by the order-fabric label. The label value comes from OrderFabricButton's text,
 * which AddToBagAndSwatch fills with itemNumber.
 */
package pdp.sofa.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.chip.ImageContent
import ui.text.AppText
import uk.co.welnevio.android.R

internal class SofaSwatchButton(private val label: String?) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The swatch image is only shown when a swatch URL is available; the label is always shown.
        if (label != null) {
            // The label string is passed as iconResource, the image is sized 40 by 20dp and
            // showIcon is false. The same order_fabric string is also passed as the text.
            ImageContent.drawImageContent(
                iconResource = label,
                text = stringResource(R.string.order_fabric),
                testTag = "sofa_swatch_button",
                modifier = Modifier.width(40.dp).height(20.dp),
                showIcon = false,
            )
        }
        // The text colour and style come from theme locals, so they follow the current theme on
        // recomposition.
        AppText(
            text = stringResource(R.string.order_fabric),
            color = ThemeUtils.LocalColors.current.textPrimary,
            style = ThemeUtils.LocalTypography.current.buttonLabel,
        )
    }
}
