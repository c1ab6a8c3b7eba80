/*
 * Shows a web view inline only while the display state is Display, inside a box whose height
 * animates toward heights the web view reports. The height state is remembered before the Display
 * check, so it persists across recompositions while this composable stays in composition.
 */
package app.product

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions2.WebViewScreen
import app.pdp.state2.DisplayState
import app.theme.ThemeUtils.LocalPalette

@Composable
fun InlineWebView(
    inlineWebViewState: DisplayState,
    onSuccess: () -> Unit,
    onClose: () -> Unit
) {
    // Starts at 32, and 32 also marks that no reported height has been taken yet.
    val maxWebHeight = remember { mutableIntStateOf(32) }
    // Animates each new target height rather than jumping to it.
    val curWebHeight by animateDpAsState(maxWebHeight.intValue.dp, label = "inline_webview_height_animation")

    // Any other state renders nothing, while the remembered height keeps its value.
    if (inlineWebViewState is DisplayState.Display) {

        val bgColor = LocalPalette.current.backgroundColor()
        Box(
            modifier = Modifier
                .testTag(TEST_TAG_INLINE_WEBVIEW)
                .background(bgColor, RectangleShape)
                .fillMaxWidth()
                .height(curWebHeight)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val inlineWebviewData = inlineWebViewState.inlineWebviewData
            // A missing inline web view data object yields an empty url and null base url and
            // custom data.
            WebViewScreen(
                url = inlineWebviewData?.inlineWebviewUrl ?: "",
                baseUrl = inlineWebviewData?.callbackUrl,
                customData = inlineWebviewData?.customProductData,
                pageTitle = "",
                showTopHeader = false,
                onClose = onClose,
                onProgressChanged = { newHeight, forceUpdate ->
                    // Only the first reported height is taken unless the update is forced
                    if (forceUpdate || maxWebHeight.intValue == 32) {
                        // The 32 is added on top, so a reported 400 sets 432. A reported 0 sets 32
                        // again, which lets the next report through as well.
                        maxWebHeight.intValue = newHeight + 32
                    }
                },
                onSuccess = onSuccess,
            )
        }
    }
}

private const val TEST_TAG_INLINE_WEBVIEW = "PDP_INLINE_WEBVIEW"
