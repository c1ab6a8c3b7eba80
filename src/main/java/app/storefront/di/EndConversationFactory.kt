package app.storefront.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.ui.StyledText
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import welviza.WelviZaView
import app.analytics2.ProductComponents
import app.quickbuy.QuickBuyMapperContext
import sizeguide.data.SizingGuideSource
import theme.LocalSpacing
import uk.co.welnevio.android.R

internal class EndConversationFactory : Function2<f30.b_2, b30.a_2, QuickBuyMapperContext> {

    override fun invoke(
        scope: f30.b_2,
        parametersHolder: b30.a_2
    ): QuickBuyMapperContext {
        // Five collaborators are resolved in order with no qualifier or parameters. The first one
        // that is missing aborts construction.
        val productComponents: ProductComponents = scope.a(ProductComponents::class, null, null)
        val numberFormatter: NumberFormatter = scope.a(NumberFormatter::class, null, null)
        val welviZaView: WelviZaView = scope.a(WelviZaView::class, null, null)
        val pathBuilder: PathBuilder = scope.a(PathBuilder::class, null, null)
        val sizingGuideSource: SizingGuideSource = scope.a(SizingGuideSource::class, null, null)
        // The last argument, t00.x0_2.a, comes from outside the scope rather than through lookup.
        return QuickBuyMapperContext(
            productComponents,
            numberFormatter,
            welviZaView,
            pathBuilder,
            sizingGuideSource,
            t00.x0_2.a
        )
    }

}

@Composable
internal fun EndConversation() {
    StyledText(
        stringResource(R.string.personal_shopper_end_conversation),
        LocalSpacing.current.slotLowerH,
    )
}
