/*
 * Provides a composable lambda that draws a close button with a cross icon, a localized content
 * description and a fixed test tag.
 */
package app.nextpay.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.slider.ActionButtonComposable
import app.theme.ThemeUtils.LocalPalette
import uk.co.welnevio.android.R

internal object CardViewModelComposables {
    /**
     * LocalPalette is read when the lambda is composed, so the tint follows the palette in scope
     * where it is called.
     */
    val closeButtonLambda: @Composable () -> Unit = {
        ActionButtonComposable(
            iconResource = painterResource(R.drawable.cross_m_default),
            contentDescription = stringResource(R.string.nextpay_header_close_icon_content_description),
            modifier = Modifier.testTag("NEXT_PAY_CARD_CLOSE_BUTTON"),
            tintColor = LocalPalette.current.iconColor()
        )
    }
}
