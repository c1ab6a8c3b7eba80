/*
 * A single function object serves two roles, chosen by dispatchIndex. Index 0 acts as a composable
 * body that draws the centred top-bar title text. Any other index ignores its arguments and
 * returns a fade-in, scale-out content transform. For index 0 the untyped arguments must be a
 * Composer and an Int change mask.
 */
package nextpay.pin

import androidx.compose.ui.platform.testTag
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import app.text.TextKt
import app.theme.ThemeUtils
import uk.co.welnevio.android.R

public class PinScreenLambda(
    val dispatchIndex: Int
) : Function2<Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (dispatchIndex) {
            // Top bar title
            0 -> {
                val composer = p1 as Composer
                // If the arguments are not a Composer and an Int, these casts throw a
                // ClassCastException.
                val changed = p2 as Int

                // The mask's low two bits are checked against 2 and its lowest bit is passed on.
                // If shouldExecute returns false, the text is not drawn and the group is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.StyledText(
                        stringResource(R.string.nextpay_pin_setup_page_title),
                        composer.consume(ThemeUtils.localTypography)
                            .slotLowerY(),
                        Modifier.testTag("NEXT_PAY_CARD_TOP_BAR_TITLE"),
                        0L, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                        composer, 384, 0, 260088
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                // The composable case yields Unit, which fits the Any? return type.
                Unit

            }

            // Transition used for predictive back pops
            else -> ContentTransform(androidx.compose.animation.fadeIn(), androidx.compose.animation.scaleOut())
        }
    }
}
