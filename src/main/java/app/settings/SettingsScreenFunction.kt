/*
 * Selector 0 draws the centred settings title, 1 returns a new CatUrlConverter, and any other
 * value builds a ConsentAgent. The last two take a Koin Scope and a ParametersHolder, and both
 * ignore the parameters.
 */
package app.settings

import app.config2.AppBuildConfig
import app.consent.ConsentAgent
import app.di16.ConsentEnabledCheck
import app.di16.ScopeProvider
import app.plp.cat.CatUrlConverter
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing
import app.theme.ThemeShapes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Reflection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag

class SettingsScreenFunction(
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
            // No dependency is read from the scope, so each call yields a fresh converter.
            1 -> {
                createCatUrlConverter(p1 as Scope, p2 as ParametersHolder)
            }
            else -> {
                createConsentAgent(p1 as Scope, p2 as ParametersHolder)
            }
        }

    /**
     * The application and the AppBuildConfig are resolved right away. ScopeProvider(p1) is wrapped
     * in a synchronized lazy, so it runs only on first access and at most once, even across
     * threads.
     */
    private fun createConsentAgent(
        p1: Scope,
        p2: ParametersHolder,
    ): ConsentAgent =
        ConsentAgent(
            p1.androidApplication(),
            ConsentEnabledCheck(p1, null),
            p1.get(Reflection.getOrCreateKotlinClass(AppBuildConfig::class.java), null, null) as AppBuildConfig,
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScopeProvider(p1)),
        )

    private fun createCatUrlConverter(
        p1: Scope,
        p2: ParametersHolder,
    ): CatUrlConverter =
        CatUrlConverter()

    private fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The first argument is false only when the low two bits of i equal 2, e.g. i = 2 or 6; i
        // = 3 gives true.
        if (composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
            // The title uses the settings_menu_settings string, the titleStyle of the ThemeShapes
            // under LocalSpacing, centred alignment and the test tag APP_SETTINGS_TITLE_TEXT.
            StyledText(
                stringResource(uk.co.welnevio.android.R.string.settings_menu_settings),
                (composer.consume(LocalSpacing) as ThemeShapes).titleStyle(),
                androidx.compose.ui.Modifier.Companion.testTag("APP_SETTINGS_TITLE_TEXT"),
                0L,
                0L,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                384,
                0,
                260088,
            )
        } else {
            // Skipping the group leaves the title from the previous composition in place.
            composer.skipToGroupEnd()
        }
    }
}
