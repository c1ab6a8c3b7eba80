/*
 * showLoadingIndicator shows a full-screen Scaffold with showPinContent as its top bar and
 * PinSuccessContent in its body. The body receives the loading message and an angle that climbs
 * linearly from 0 to 360 once per second, then jumps back to 0. showPinContent draws a top app bar
 * with a title and actions, and a divider under it.
 */
package nextpay.pin

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette as LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showLoadingIndicator(loadingMessage: String) {
    val significance = rememberInfiniteTransition(label = "infinite transition")
    // The State object itself is passed on, not its value. This function therefore never reads the
    // angle, so it does not recompose on every animation frame.
    val angle = significance.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            showPinContent()
        },
        containerColor = LocalAppColors.current.background
    ) {
        // PinSuccessContent is built and then invoked with the Scaffold's PaddingValues, which
        // account for the top bar's height.
        PinSuccessContent(message = loadingMessage, rotation = angle)(it)
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPinContent(onBack: () -> Unit = {}) {
    Column {
        // statusBarsPadding supplies the status-bar inset, and windowInsets is set to zero so the
        // bar does not apply the same inset a second time.
        TopAppBar(
            title = {
                TopBarTitle()
            },
            modifier = Modifier.statusBarsPadding(),
            actions = {
                TopBarContent(onBack = onBack)
            },
            windowInsets = WindowInsets(0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = LocalAppColors.current.topBarContainer,
                scrolledContainerColor = LocalAppColors.current.topBarScrolledContainer,
                navigationIconContentColor = LocalAppColors.current.topBarNavigationIcon,
                titleContentColor = LocalAppColors.current.topBarTitle
            )
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.divider
        )
    }
}
