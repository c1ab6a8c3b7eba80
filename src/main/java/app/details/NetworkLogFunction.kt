/*
 * Serves several unrelated roles chosen by selector: composable content that draws the "Network
 * Log Details" title, a pass-through to dh_2.c, an empty composable, and a Koin factory that
 * assembles a WelraZoPlpViewModel. The factory branch pulls most dependencies from the scope,
 * takes PlpConfig from the call's parameters, and builds the search repository and three analytics
 * wrappers itself. The casts of p1 and p2 in each branch are the contract callers must keep; a
 * mismatched type fails with ClassCastException.
 */
package app.details

import app.tracking.AnalyticsService
import app.network4.ApiType
import app.appcontrol.AppControlState
import app.evvoro.api.FeatureFlags
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.api.EventRepository
import app.locale.LocaleDataProvider
import navigation3.NavigationManager
import app.network3.NetworkBuilder
import app.plp2.PlpConfig
import app.plp2.PlpStateHandler
import app.routing.Navigator
import app.deeplink2.DeepLinkParser
import app.deeplink2.WelraZoPlpViewModel
import app.plp.data.SearchApiRepository
import app.sync.SyncOperations
import app.plp.analytics.FilterAnalytics
import app.plp.analytics.PlpItemMapper
import app.plp.analytics.PlpNavigationAnalytics
import melvavex.models.TypeStringHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.slider.dh_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Reflection

/**
 * Selectors 0 to 2 pick a branch; every other value builds a WelraZoPlpViewModel.
 */
class NetworkLogFunction(
    @JvmField val selector: Int,
) : Function2<Any, Any, Any> {
    /**
     * Returns Unit for the two composable selectors and an object for the others, so callers must
     * cast the result to the type their selector yields.
     */
    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any =
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                invoke(composer, p2 as Int)
                Unit
            }
            // Here p1 is ignored, and the result is whatever c() returns on the dh_2 passed as p2.
            1 -> {
                (p2 as dh_2).c()
            }
            2 -> {
                val composer = p1 as Composer
                emptyContent(composer, p2 as Int)
                Unit
            }
            else -> {
                // In this branch p2 holds the call-time parameters, and they are used only for
                // PlpConfig.
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // The single AnalyticsService fetched here is shared by PlpItemMapper,
                // FilterAnalytics and PlpNavigationAnalytics, which are built below.
                val analyticsService = scope.get(Reflection.getOrCreateKotlinClass(AnalyticsService::class.java), null, null) as AnalyticsService
                val navigationMgr = scope.get(Reflection.getOrCreateKotlinClass(NavigationManager::class.java), null, null) as NavigationManager
                val localeDataProvider =
                    scope.get(Reflection.getOrCreateKotlinClass(LocaleDataProvider::class.java), null, null) as LocaleDataProvider
                // The search repository is built on each call from AppControlState.baseUrl with
                // ApiType.WelraZo rather than taken from the scope, so every view model gets a
                // new instance.
                val searchApiRepository =
                    SearchApiRepository(
                        NetworkBuilder.create(
                            AppControlState.baseUrl,
                            ApiType.WelraZo,
                            null,
                            14,
                        ),
                    )
                // PlpConfig is read from the call parameters, not from the scope. If the holder
                // has none, the code throws w20.c_2 with a message that starts "No value found for
                // type '" and ends with a quote.
                val plpConfig =
                    (
                        parameters.b(Reflection.getOrCreateKotlinClass(PlpConfig::class.java))
                            ?: throw w20.c_2(
                                TypeStringHelper.format(
                                    Reflection.a,
                                    PlpConfig::class.java,
                                    StringBuilder("No value found for type '"),
                                    '\'',
                                ),
                            )
                    ) as PlpConfig
                // Each remaining dependency is resolved from the scope with no qualifier and no
                // parameters, so the scope must provide every one of these types.
                val pathBuilder = scope.get(Reflection.getOrCreateKotlinClass(PathBuilder::class.java), null, null) as PathBuilder
                val numberFormatter = scope.get(Reflection.getOrCreateKotlinClass(NumberFormatter::class.java), null, null) as NumberFormatter
                val deepLinkParser = scope.get(Reflection.getOrCreateKotlinClass(DeepLinkParser::class.java), null, null) as DeepLinkParser
                val plpStateHandler = scope.get(Reflection.getOrCreateKotlinClass(PlpStateHandler::class.java), null, null) as PlpStateHandler
                val syncOperations = scope.get(Reflection.getOrCreateKotlinClass(SyncOperations::class.java), null, null) as SyncOperations
                // The analytics wrappers are created on each call rather than resolved, so each
                // view model gets its own instances over the shared service.
                val analytics = PlpItemMapper(analyticsService)
                val filterAnalytics = FilterAnalytics(analyticsService)
                val navigator = scope.get(Reflection.getOrCreateKotlinClass(Navigator::class.java), null, null) as Navigator
                val eventRepository = scope.get(Reflection.getOrCreateKotlinClass(EventRepository::class.java), null, null) as EventRepository
                val featureFlags = scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags::class.java), null, null) as FeatureFlags
                val navigationAnalytics = PlpNavigationAnalytics(analyticsService)
                // Argument order must match the WelraZoPlpViewModel constructor, which differs
                // from the fetch order above.
                WelraZoPlpViewModel(
                    searchApiRepository,
                    plpConfig,
                    pathBuilder,
                    numberFormatter,
                    deepLinkParser,
                    plpStateHandler,
                    syncOperations,
                    navigator,
                    eventRepository,
                    featureFlags,
                    navigationAnalytics,
                    analytics,
                    filterAnalytics,
                    navigationMgr,
                    localeDataProvider,
                )
            }
        }

    /**
     * Draws the title when the guard passes. The trailing 6, 0 and 262142 are fixed integer
     * arguments to f3.rk_2.b, and every other argument is null, zero or false.
     */
    private fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The first argument is false only when the low two bits of i equal 2.
        if (composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
            f3.rk_2.b(
                "Network Log Details",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * This draws nothing; it only calls composer.skipToGroupEnd() when the guard is false.
     */
    private fun emptyContent(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
            composer.skipToGroupEnd()
        }
    }
}
