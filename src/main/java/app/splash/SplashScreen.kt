/*
 * Draws a full-screen splash: a logo centred over a continuously rotating spinner, with
 * background, spinner and logo colours taken from the current palette.
 */
package app.splash

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette
import uk.co.welnevio.android.R

@Composable
internal fun SplashContent() {
    // Runs for as long as this composable stays in composition and drives the rotation below.
    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")

    // Linear easing with Restart gives constant speed, one full turn per 1000 ms (90 degrees at
    // 250 ms), and the jump from 360 back to 0 is invisible because both are the same orientation.
    val rotation: Float by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )

    // Read during composition, so a different LocalPalette provider changes all three colours.
    val theme = LocalPalette.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.backgroundColor())
        ,
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so the logo below sits on top of it; 240 dp against 174 dp leaves a ring of
        // spinner visible around the logo.
        Icon(
            painter = painterResource(R.drawable.splash_spinner),
            contentDescription = "Spinner",
            modifier = Modifier
                .size(240.dp)
                .rotate(rotation),
            tint = theme.spinnerColor()
        )
        Icon(
            painter = painterResource(R.drawable.logo),
            contentDescription = "Logo",
            modifier = Modifier
                .size(174.dp),
            tint = theme.logoColor()
        )
    }
}
