package app.theme

import testing.texts
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.WindowCompat
import app.text.StyledText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The theme as screens read it: TabThemeSection picks the brand palette for a tab's tag and
 * provides it through ThemeUtils' locals; StyledText applies a style's text transform.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun paletteFor(tag: String, partner: Color? = null): ThemeColors {
        var palette: ThemeColors? = null
        show { TabThemeSection(tabTag = tag, partnerTheme = partner) { palette = ThemeUtils.LocalPalette.current } }
        return palette!!
    }

    @Test
    fun tabTagsPickTheBrandPalette() {
        assertSame(DefaultColors, paletteFor(""))
        assertSame(DefaultColors, paletteFor("unknown"))
        assertSame(SeasonsColors, paletteFor("seasons"))
        // Seasons' own top bar colour reaches the roles that screens read, not only its token.
        assertEquals(SeasonsColors.tokenLowerW1(), SeasonsColors.topBarBackground)
        assertNotEquals(DefaultColors.topBarBackground, SeasonsColors.topBarBackground)

        // VIP: the partner colour takes the bars and the brand text; other roles stay default.
        val partner = Color(0xFF123456)
        val vip = paletteFor("vip", partner)
        assertEquals(partner, vip.navigationBarColor())
        assertEquals(partner, vip.statusBarColor())
        assertEquals(partner, vip.tokenLowerC())
        assertEquals(DefaultThemeColors.tokenQ1, vip.textPrimary)
        assertEquals(DefaultColors.vipPrimary, paletteFor("vip").navigationBarColor())
    }

    @Test
    fun styledTextAppliesTheStylesTransform() {
        val activity = show {
            StyledText(text = "Add to bag", style = AppTypography.componentButtonLarge)
            StyledText(text = "Delivery", style = AppTypography.globalBody1)
        }
        assertEquals(listOf("ADD TO BAG", "Delivery"), texts(activity.window.decorView))
    }

    @Test
    fun theSystemBarsIconsFollowThePalettesBarColours() {
        fun bars(tag: String, partner: Color? = null) = show { TabThemeSection(tabTag = tag, partnerTheme = partner) {} }
            .let { WindowCompat.getInsetsController(it.window, it.window.decorView) }
        // Default: a black top bar gets light icons, the white navigation bar dark ones.
        val default = bars("")
        assertFalse(default.isAppearanceLightStatusBars)
        assertTrue(default.isAppearanceLightNavigationBars)
        // VIP with a partner colour: its dark navigation bar gets light icons.
        val vip = bars("vip", Color(0xFF123456))
        assertFalse(vip.isAppearanceLightStatusBars)
        assertFalse(vip.isAppearanceLightNavigationBars)
    }
}
