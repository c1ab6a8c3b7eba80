/*
 * Builds, by kind, a segment URL builder, a gift card view model or a sizing guide view model for
 * Koin. Only the sizing guide branch reads a caller parameter. The other branches take all their
 * inputs from the scope, and the gift card branch also reads the Android application and the
 * current app config.
 */
package app.di12

import app.appcontrol.AppControl
import giftcard.GiftCardViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.providers.SizingGuide
import app.search.url.SegmentUrlBuilder
import sizingguide.SizingGuideViewModel
import app.tracking.AnalyticsService

// Koin definitions merged into one function; [kind] selects the one that is built.
class FactoryViewModelParamsDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            SegmentUrlBuilder(
                segmentedRankingConfigFactory = scope.get(),
                userIdStore = scope.get(),
            )
        }
        1 -> {
            // Requires the Koin application to have been started with an Android context.
            val application = scope.androidApplication()
            val analyticsService = scope.get<AnalyticsService>()
            // The config is taken from AppControl's request state at the moment the view model is
            // built.
            val config = scope.get<AppControl>().requestState.config
            GiftCardViewModel(
                application = application,
                analyticsService = analyticsService,
                config = config,
                payServiceApi = scope.get(),
            )
        }
        else -> {
            // The SizingGuide must be supplied by the caller as a parameter; any kind other than 0
            // and 1 lands here.
            val sizingGuide = params.get<SizingGuide>()
            val analyticsService = scope.get<AnalyticsService>()
            SizingGuideViewModel(sizingGuide, analyticsService)
        }
    }
}
