package app.navigation3

import testing.nodes
import testing.all
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store's tab bar: one item a tab of the brand; a click selects that tab's back stack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreTabsTest {

    @Test
    fun theShellShowsItsTabsAndAClickSelectsOne() {
        val tabs = Tab.entries.filter { it != Tab.ReturnToNext }
        val navigation = NavigationManager(tabs, Navigator(), Tab.Home)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val current by navigation.currentTab.collectAsState()
            featureNavigationRail(tabs, current, tabs.indexOf(current), expanded = true, onItemClick = navigation::selectTab) {}
        }
        shadowOf(Looper.getMainLooper()).idle()
        val all = nodes(activity.window.decorView)
        val labels = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Home", "Search", "Favourites", "Bag", "My Account"), labels)

        all.first { it.config.getOrNull(SemanticsProperties.TestTag) == "tab_Search" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tab.Search, navigation.currentTab.value)
    }
}
