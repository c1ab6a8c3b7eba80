/*
 * Draws a full-width 44 dp info row on the palette background, framed by 1 dp dividers above and
 * below, with body-styled text inset 16 dp and vertically centered.
 */
@file:JvmName("InfoSection")

package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.StyledText as AppText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

@Composable
fun infoText(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth().height(44.dp)
            .background(LocalPalette.current.backgroundColor())
    ) {
        divider()
        // weight(1f) gives the text box the height left after both dividers, 44 − 1 − 1 = 42 dp,
        // and CenterStart centers the text vertically within it.
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.CenterStart) {
            AppText(
                text,
                LocalSpacing.current.body(),
                Modifier.padding(horizontal = 16.dp),
                LocalPalette.current.textColor()
            )
        }
        divider()
    }
}

@Composable
fun divider(modifier: Modifier = Modifier) {
    // Colored from the palette's divider color, and used by infoText for both rules.
    HorizontalDivider(
        Modifier.fillMaxWidth().height(1.dp),
        color = LocalPalette.current.dividerColor()
    )
}
