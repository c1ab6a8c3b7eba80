/*
 * Dispatches on selector: 0 draws an icon described by the close-app-settings string, 1 combines
 * two jx values, 2 shows EpinScreen, 3 returns a new DeepLinkParser, and any other value returns
 * an AppBuildConfig. SettingsComposables.appSettingsContent uses the two-argument constructor with
 * selector 0.
 */
package app.settings

import app.config2.AppBuildConfig
import app.epin3.EpinScreen
import app.deeplink2.DeepLinkParser
import app.theme.ThemeUtils.LocalPalette as LocalColorScheme
import app.theme.ThemeColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

class AppSettingsFunction(
    @JvmField val selector: Int,
    tag: Byte,
) : Function2<Any, Any, Any> {
    // The single-argument form always uses selector 2, whatever it is given.
    constructor(ignored: Int) : this(2, 0)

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
                invoke(p1 as jx.g_2, p2 as jx.g_2.a_2)
            }
            2 -> {
                val composer = p1 as Composer
                EpinScreen(1, composer)
                Unit
            }
            3 -> {
                DeepLinkParser()
            }
            else -> {
                // The string comparison is a constant true, so this branch always builds
                // AppBuildConfig(true).
                AppBuildConfig("release".equals("release", false))
            }
        }

    /**
     * Returns p2 unchanged when n0 on p1 with p2's key yields the jx.h_2.a marker. Otherwise, if
     * D0 finds no element, the result is d_2(p2, removed). If D0 finds one, the element goes
     * first: the result is d_2(element, p2) when the second n0 yields the marker, and d_2(element,
     * d_2(p2, next)) when it does not.
     */
    private fun invoke(p1: jx.g_2, p2: jx.g_2.a_2): jx.g_2 {
        var acc: jx.g_2 = p2
        val removed = p1.n0(p2.getKey())
        if (removed === jx.h_2.a) return acc

        val element = removed.D0(jx.f_2.a_2.a)
        acc =
            if (element == null) {
                jx.d_2(p2, removed)
            } else {
                val next = removed.n0(jx.f_2.a_2.a)
                if (next === jx.h_2.a) {
                    jx.d_2(element, acc)
                } else {
                    jx.d_2(element, jx.d_2(p2, next))
                }
            }
        return acc
    }

    private fun invoke(composer: Composer, i: Int) {
        // The content description comes from the Android resources of LocalContext, and the tint
        // comes from iconTint of the current ThemeColors, so both follow the locale and the theme.
        if (composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
            val closeVector = f3.t9_2.a_6
            val iconModifier = f3.xa_2.b
            f3.r9_2.b(
                d3.d_2.a(),
                composer.consume(androidx.compose.ui.platform.LocalContext).resources
                    .getString(uk.co.welnevio.android.R.string.settings_menu_app_settings_close_app_settings),
                iconModifier,
                (composer.consume(LocalColorScheme) as ThemeColors).iconTint(),
                composer,
                384,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
