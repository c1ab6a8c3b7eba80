/*
 * Pairs a Koin factory for QuickBuyMapperContext with a small composable. The factory resolves
 * five collaborators from the scope and passes them in constructor order. EndConversation renders
 * the end-of-conversation string resource with the theme's slot spacing.
 */
package app.storefront.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.StyledText
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import welviza.WelviZaView
import app.analytics2.ProductComponents
import app.quickbuy.QuickBuyMapperContext
import sizeguide.data.SizingGuideSource
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

internal class EndConversationFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, QuickBuyMapperContext> {

    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): QuickBuyMapperContext {
        // Each lookup throws if the scope has no definition for the type, so the context is never
        // built partly.
        val productComponents: ProductComponents = scope.get(ProductComponents::class, null, null)
        val numberFormatter: NumberFormatter = scope.get(NumberFormatter::class, null, null)
        val welviZaView: WelviZaView = scope.get(WelviZaView::class, null, null)
        val pathBuilder: PathBuilder = scope.get(PathBuilder::class, null, null)
        val sizingGuideSource: SizingGuideSource = scope.get(SizingGuideSource::class, null, null)
        // The last argument, Dispatchers.Default, comes from outside the scope rather than through lookup.
        return QuickBuyMapperContext(
            productComponents,
            numberFormatter,
            welviZaView,
            pathBuilder,
            sizingGuideSource,
            kotlinx.coroutines.Dispatchers.Default
        )
    }

}

/**
 * Spacing is read from LocalSpacing in the current composition, so the gap follows whatever value
 * the caller's theme provides.
 */
@Composable
internal fun EndConversation() {
    StyledText(
        stringResource(R.string.personal_shopper_end_conversation),
        LocalSpacing.current.slotLowerH,
    )
}
