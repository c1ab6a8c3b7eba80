/*
 * Draws a delivery banner: a divider, then a padded row with an icon and HTML-derived styled text
 * that calls onTermsClicked when a link or underlined span is tapped. onTextLayout writes the
 * text's latest layout into layoutState, and UrlTapHandler reads it to turn a tap position into a
 * character offset, so taps made before the first layout do nothing.
 */
package app.terms

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.content.HtmlParser
import app.pdp.state.PdpState
import app.text.AnnotatedText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

@Composable
fun DeliveryBanner(
    deliveryBanner: PdpState.DeliveryBanner, onTermsClicked: () -> Unit,
) {
    // Parsed on every recomposition; a result that differs from the previous one is also a new key
    // for the remembered tap handler below, which rebuilds it.
    val config = HtmlParser.parseHtml(deliveryBanner.clientInfoContent)
    // Null until the text is first laid out, written only by onTextLayout and read by the tap
    // handler.
    val layoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
    HorizontalDivider(color = LocalPalette.current.dividerColor())
    Column(
        modifier = Modifier
            .testTag("DELIVERY_BANNER_CONTAINER")
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(R.drawable.deliveryreturns_xl_default), "Delivery Icon")
            // Keyed on config and onTermsClicked so the handler never holds a stale string or
            // callback; pointerInput restarts tap detection when its keys change.
            val tapHandler = remember(config, onTermsClicked) {
                PointerInputEventHandler {
                    detectTapGestures(
                        onTap = UrlTapHandler(stateHolder = layoutState, config = config, onClick = onTermsClicked)
                    )
                }
            }
            AnnotatedText(
                text = config,
                style = LocalTypography.current.body(),
                modifier = Modifier.testTag("HTML_CONTENT").pointerInput(onTermsClicked, tapHandler),
                textColor = LocalPalette.current.textColor(),
                onTextLayout = { layoutState.value = it })
        }
    }
}
