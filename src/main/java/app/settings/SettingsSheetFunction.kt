/*
 * Serves five roles chosen by selector: an arrow icon with the back-button description, a
 * string-joining step, a handle drawn in the theme's handle colour, a Koin factory for
 * CatPlpViewModel, and, for any other value, a new a1_2. The joining step is shaped for folding:
 * it takes the text built so far and adds the next jx.g_2.a_2 after a comma. The factory resolves
 * most dependencies from the scope, takes PlpConfig from the call parameters, and creates the two
 * analytics helpers itself.
 */
package app.settings

import androidx.lifecycle.a1_2
import app.tracking.AnalyticsService
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.api.EventRepository
import app.locale.LocaleDataProvider
import navigation3.NavigationManager
import app.plp2.PlpConfig
import app.plp2.PlpStateHandler
import app.plp.cat.CatPlpViewModel
import app.plp.cat.CatUrlConverter
import app.routing.Navigator
import app.sync.SyncOperations
import app.theme.ThemeUtils.LocalPalette as LocalColorScheme
import app.theme.ThemeColors
import app.plp.analytics.FilterAnalytics
import app.plp.analytics.PlpAnalytics
import app.route.UrlRouter
import melvavex.models.TypeStringHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Reflection
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

class SettingsSheetFunction(
    @JvmField val selector: Int,
) : Function2<Any, Any, Any> {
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
            1 -> {
                // Here p1 is the text built so far and p2 is the next item to append.
                invoke(p1 as String, p2 as jx.g_2.a_2)
            }
            2 -> {
                val composer = p1 as Composer
                handleContent(composer, p2 as Int)
                Unit
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // This one AnalyticsService is shared by PlpAnalytics and FilterAnalytics below.
                val analyticsService = scope.get(Reflection.getOrCreateKotlinClass(AnalyticsService::class.java), null, null) as AnalyticsService
                val navigationManager = scope.get(Reflection.getOrCreateKotlinClass(NavigationManager::class.java), null, null) as NavigationManager
                val syncOperations = scope.get(Reflection.getOrCreateKotlinClass(SyncOperations::class.java), null, null) as SyncOperations
                val pathBuilder = scope.get(Reflection.getOrCreateKotlinClass(PathBuilder::class.java), null, null) as PathBuilder
                // PlpConfig must come from the ParametersHolder. Without it, the code throws
                // w20.c_2 with a "No value found for type" message.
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
                val catUrlConverter = scope.get(Reflection.getOrCreateKotlinClass(CatUrlConverter::class.java), null, null) as CatUrlConverter
                val plpStateHandler = scope.get(Reflection.getOrCreateKotlinClass(PlpStateHandler::class.java), null, null) as PlpStateHandler
                val navigator = scope.get(Reflection.getOrCreateKotlinClass(Navigator::class.java), null, null) as Navigator
                val eventRepository = scope.get(Reflection.getOrCreateKotlinClass(EventRepository::class.java), null, null) as EventRepository
                // PlpAnalytics needs the EventRepository, so the repository must be resolved
                // before this line.
                val analytics = PlpAnalytics(analyticsService, eventRepository)
                val filterAnalytics = FilterAnalytics(analyticsService)
                val numberFormatter = scope.get(Reflection.getOrCreateKotlinClass(NumberFormatter::class.java), null, null) as NumberFormatter
                val localeDataProvider =
                    scope.get(Reflection.getOrCreateKotlinClass(LocaleDataProvider::class.java), null, null) as LocaleDataProvider
                val urlRouter = scope.get(Reflection.getOrCreateKotlinClass(UrlRouter::class.java), null, null) as UrlRouter
                // Arguments are passed in constructor order, which is not the order of the lookups
                // above. PlpAnalytics fills the analytics argument, and the EventRepository
                // reaches the view model only through it.
                CatPlpViewModel(
                    navigationManager,
                    syncOperations,
                    pathBuilder,
                    plpConfig,
                    catUrlConverter,
                    plpStateHandler,
                    navigator,
                    analytics,
                    filterAnalytics,
                    numberFormatter,
                    localeDataProvider,
                    urlRouter,
                )
            }
            else -> {
                // Any selector above 3 or below 0 lands here and gets a new instance.
                a1_2()
            }
        }

    private fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The first argument is false only when the low two bits of i equal 2, e.g. i = 2 or 6.
        if (composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
            // Size is applied before padding, so the outer box is 44 dp and the 10 dp inset on
            // every side leaves 24 dp for the icon, since 44 - 2 × 10 = 24.
            val modifier = androidx.compose.ui.Modifier.Companion.size(44.dp).padding(10.dp)
            // No theme colour is read for this icon, unlike the handle and the close icon, which
            // take theirs from ThemeColors.
            val tint = androidx.compose.ui.graphics.Color.Unspecified
            f3.r9_2.a(
                painterResource(uk.co.welnevio.android.R.drawable.arrow_left_android_m_default),
                stringResource(uk.co.welnevio.android.R.string.settings_sheet_back_btn_content_description),
                modifier,
                tint,
                composer,
                3456,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * An empty accumulator yields only p2's text, so no leading comma appears. For example,
     * folding items whose text is A and then B gives "A" and then "A, B".
     */
    private fun invoke(
        p1: String,
        p2: jx.g_2.a_2,
    ): String =
        if (p1.length == 0) p2.toString() else "$p1, $p2"

    /**
     * The colour is read from LocalColorScheme each time the guard passes, so the handle follows
     * the current ThemeColors. The remaining arguments are fixed.
     */
    private fun handleContent(composer: Composer, i: Int) {
        if (composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
            f3.v0_2.a.a(
                null,
                0.0f,
                0.0f,
                null,
                (composer.consume(LocalColorScheme) as ThemeColors).handleColor(),
                composer,
                196608,
                15,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
