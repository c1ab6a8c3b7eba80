package app.quickbuy

import app.analytics2.ProductComponents
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import kotlinx.coroutines.CoroutineDispatcher
import welviza.WelviZaView
import sizeguide.data.SizingGuideSource

/**
 * Context for QuickBuy mapper containing all dependencies and configuration.
 *
 * @param componentMapper Handles creation of PDP component objects
 * @param config Configuration flags for personalization and display options
 * @param settings Tells whether a size guide is available for an item number
 */
internal class QuickBuyMapperContext(
    val componentMapper: ProductComponents,
    val productFetcher: NumberFormatter,
    val config: WelviZaView,
    val resolver: PathBuilder,
    val settings: SizingGuideSource,
    val defaultDispatcher: CoroutineDispatcher
) : QuickBuyContext
