/*
 * Keeps two composable lambdas as single shared values. One draws a header in the given background
 * and content colours with an empty title. The other shows the gift card product page.
 */
package app.giftcard.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.header.RenderHeader

@OptIn(ExperimentalSharedTransitionApi::class)
object ComposableLambdaHolder {
    val headerLambda: @Composable (Color, Color) -> Unit = { headerBg, headerText ->
        RenderHeader(backgroundColor = headerBg, contentColor = headerText, title = "")
    }

    val giftCardPdpContentLambda: @Composable SharedTransitionScope.() -> Unit = {
        GiftCardPdpContent()
    }
}
