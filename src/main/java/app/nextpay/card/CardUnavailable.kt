/*
 * Shows the card-unavailable notice: a box with an accent bar, a title, and a body text that ends
 * in a tappable phone number. The body is built as an annotated string, with the number tagged
 * "PHONE_NUMBER" and styled as a link. The text's layout result is kept in remembered state, so
 * the tap handler can turn a touch point into a character offset. A tap on the number opens the
 * dialer with that number.
 */
package app.nextpay.card

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.ui.text.AppAnnotatedText
import app.ui.text.AppText
import uk.co.welnevio.android.R

@Composable
public fun CardUnavailableMessage() {
    val callConfigTelNumber = stringResource(R.string.nextpay_card_unavailable_message_body_tel_number)
    val callGoBody = stringResource(R.string.nextpay_card_unavailable_message_body)
    val annotatedCallGoBody = buildAnnotatedString {
        // The trailing space keeps the body text apart from the number that follows.
        append("$callGoBody ")
        // The annotation's item is a tel: URI, which is what ACTION_DIAL expects, e.g. "tel:"
        // followed by the number string.
        pushStringAnnotation(tag = "PHONE_NUMBER", "tel:$callConfigTelNumber")
        // The number uses the regular body style with the palette's link colour, so it reads as a
        // link.
        withStyle(
            style = ThemeUtils.LocalTypography.current.body.regular.toSpanStyle()
                .copy(color = ThemeUtils.LocalPalette.current.link),
        ) {
            append(callConfigTelNumber)
        }
        // withStyle has already popped its own style, so this pop closes the annotation, and the
        // annotation covers only the number's characters.
        pop()
    }
    // This is filled by onTextLayout and stays null until the first layout. A tap before that does
    // nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // The outer background shows in the padding, and the surface colour fills the inside.
    // IntrinsicSize.Min gives the box its content's height, so the full-height divider matches the
    // text block.
    Box(
        modifier = Modifier
            .background(ThemeUtils.LocalPalette.current.background)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .height(IntrinsicSize.Min)
            .background(ThemeUtils.LocalPalette.current.surface),
    ) {
        // In the Box the bar and the column overlap at the start edge; the column's 16 dp start
        // padding leaves the 2 dp bar visible.
        VerticalDivider(thickness = 2.dp, color = ThemeUtils.LocalPalette.current.accent)
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            AppText(
                stringResource(R.string.nextpay_card_unavailable_message_title),
                ThemeUtils.LocalTypography.current.heading,
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                ThemeUtils.LocalPalette.current.textPrimary,
            )
            Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                // The context is read during composition because the tap callback runs outside it
                // and can't read LocalContext.
                val context = LocalContext.current
                AppAnnotatedText(
                    annotatedCallGoBody,
                    ThemeUtils.LocalTypography.current.body,
                    Modifier.pointerInput(Unit) {
                        // Dials the phone number when its annotated span is tapped.
                        detectTapGestures(onTap = { offset ->
                            layoutResult.value?.let { textLayout ->
                                val position = textLayout.getOffsetForPosition(offset)
                                // A zero-length range at the tapped offset returns only the
                                // annotations that cover that character, so taps on the body text
                                // find nothing and do nothing.
                                annotatedCallGoBody
                                    .getStringAnnotations(tag = "PHONE_NUMBER", start = position, end = position)
                                    .firstOrNull()
                                    ?.let { annotation ->
                                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(annotation.item)))
                                    }
                            }
                        })
                    },
                    ThemeUtils.LocalPalette.current.textPrimary,
                    onTextLayout = { layoutResult.value = it },
                )
            }
        }
    }
}
