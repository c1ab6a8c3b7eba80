/*
 * Builds a centred success screen body, with a stacked spinner and check icon above a message,
 * laid out within the padding the caller passes in.
 */
package nextpay.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

/**
 * Shows a check mark over a spinner, with the message below. rotation is a State, so reading it
 * during composition redraws the spinner whenever it changes.
 */
internal class PinSuccessContent(
    private val message: String,
    private val rotation: State<Float>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding is applied after fillMaxSize, so the content is centred on both axes inside
        // the padded area rather than across the whole screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner column keeps the icons and the message together as one centred group, so
            // they move as a unit.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spinner and check mark are stacked on top of each other
                Box(
                    modifier = Modifier.padding(bottom = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // This is drawn first, so the later check icon paints over it; it is fixed at
                    // 54dp, turned by rotation.value degrees and tinted from the palette.
                    Icon(
                        painter = painterResource(
                            R.drawable.splash_spinner
                        ),
                        contentDescription = "Spinner",
                        modifier = Modifier
                            .size(54.dp)
                            .rotate(rotation.value),
                        tint = LocalPalette.current.iconPrimary,

                        )
                    // No size or tint is given, so the Icon defaults apply; it has no rotate
                    // modifier, so only the spinner turns.
                    Icon(
                        painter = painterResource(R.drawable.check_m_default),
                        contentDescription = "PIN Successfully Created/Updated"
                    )
                }
                // The message uses bodyStyle from LocalTypography and is centred, so lines that
                // wrap stay aligned under the icons.
                StyledText(
                    text = message,
                    style = LocalTypography.current.bodyStyle,
                    color = LocalPalette.current.textPrimary,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
