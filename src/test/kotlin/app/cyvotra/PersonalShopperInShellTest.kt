package app.cyvotra

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appcontrol.FeatureFlags
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testing.nodes
import testing.waitFor

/**
 * The AI personal shopper in the started app's store shell: its route (Screen.AiPersonalShopper, the
 * one the shell's AI shopper button navigates to) opens the personal shopper screen in the
 * navigation host, its view model from the realm's graph; its close button goes back to the tab.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalShopperInShellTest {
    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theRouteOpensThePersonalShopperAndItsCloseButtonGoesBack() {
        val controller = testing.launchOnlineInUk()
        val root = controller.get().window.decorView
        waitFor(controller, "Home")
        val navigation = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name).get<NavigationManager>()

        navigation.navigate(screen = Screen.AiPersonalShopper)
        val shown = waitFor(controller, "AI Assistant")
        assertTrue("$shown ${navigation.backStacks.value}", "AI Assistant" in shown)

        var close = nodes(root).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }
        while (close.config.getOrNull(SemanticsActions.OnClick) == null) close = close.parent!!
        close.config[SemanticsActions.OnClick].action!!.invoke()
        val after = waitFor(controller, shows = "(none)") { "AI Assistant" !in testing.texts(root) }
        assertTrue(after.toString(), "AI Assistant" !in after && "Home" in after)
        assertEquals(false, navigation.backStacks.value.getValue(navigation.currentTab.value).last() is Screen.AiPersonalShopper)
    }
}
