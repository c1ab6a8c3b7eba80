/*
 * Holds four more composable lambdas, each built once under a fixed key, wrapping the top-bar
 * title, recent-search header, collapse content and done button; lambda3 is the icon that
 * AppBarLambda's kind 0 back button draws.
 */
package app.launchdarkly.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.search.ui.CollapseContent
import app.search.ui.RecentSearchHeaderContent

internal object ComposableSingletons2 {
    val lambda1: ComposableLambda = composableLambdaInstance(1126806607, false, TopBarTitleContent())

    val lambda2: ComposableLambda = composableLambdaInstance(-1576719121, false, RecentSearchHeaderContent(1))

    val lambda3: ComposableLambda = composableLambdaInstance(789980764, false, CollapseContent(1))

    val lambda4: ComposableLambda = composableLambdaInstance(-651726863, false, DoneButtonLambda())
}
