/*
 * Composable entry points built on a NavigationManager. The header, footer and shopping-bag routes
 * each remember a callback for the manager and pass it to their screen. The rail host collects the
 * manager's flows as state and clears view models for the shopping-bag ids whenever that list
 * changes. It then passes the tabs, the selection and the padding to NavHostBody inside a
 * full-size Surface.
 */
package app.navigation3

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelStore
import bag.BagCloseCallback
import footer.FooterNavigationCallback
import header.HeaderNavigationCallback
import navigation3.NavigationManager
import navigation3.Screen
import app.ui.design.rememberNavigationType
import totalplatform.features.shoppingbag.ui.ShoppingBagScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.compose.currentKoinScope

/**
 * Each function remembers its navigation callback for its navigation manager, then draws its screen.
 */
object NavigationScreens {

    @JvmStatic
    @Composable
    fun NavigationHeader(
        navigationManager: NavigationManager,
        title: String,
    ) {
        // Full-size box layout node hosting the screen
        Box(Modifier.fillMaxSize()) {
        // The callback is rebuilt only when navigationManager differs; otherwise the stored
        // instance is reused.
        val onNavigate = remember(navigationManager) { HeaderNavigationCallback(navigationManager, 2) }
        // The callback is cast to (String) -> Unit, so HeaderNavigationCallback must implement
        // that function type or the cast throws ClassCastException.
        com.lansano.otpublishers.headless.Internal.Network.n_2.a(title, onNavigate as (String) -> Unit)
        }
    }

    @JvmStatic
    @Composable
    fun NavigationFooter(
        navigationManager: NavigationManager,
        title: String,
    ) {
        // Full-size box layout node hosting the screen
        Box(Modifier.fillMaxSize()) {
        // This is remembered per manager like the header callback, so only a new manager creates a
        // new FooterNavigationCallback. The same cast rule applies on the next line.
        val onNavigate = remember(navigationManager) { FooterNavigationCallback(navigationManager, 3) }
        b9.p_2.h(title, onNavigate as (String) -> Unit)
        }
    }

    @JvmStatic
    @Composable
    fun ShoppingBagRoute(
        navigationManager: NavigationManager,
        paddingValues: PaddingValues,
    ) {
        // The close callback is recreated only when navigationManager changes. The bag screen
        // receives it together with the caller's padding and a full-size modifier.
        val onClose = remember(navigationManager) { BagCloseCallback(navigationManager, 4) }
        ShoppingBagScreen(Modifier.fillMaxSize(), paddingValues, onClose)
    }

    @SuppressLint("UnusedContentLambdaTargetStateParameter", "RestrictedApi")
    @JvmStatic
    @Composable
    fun NavigationRailHost(
        modifier: Modifier,
        navigationManager: NavigationManager,
    ) {
        // Each flow is collected with a starting value that is shown until it emits: an empty id
        // list, and Screen.Tab(0) both as the only tab and as the selection.
        val shoppingBagIds = navigationManager.shoppingBagIds.collectAsState(emptyList<String>())
        val tabs = navigationManager.tabs.collectAsState(listOf(Screen.Tab(0)))
        val selectedTab = navigationManager.selectedTab.collectAsState(Screen.Tab(0))
        // Only a "NavigationRail" type takes padding from the window's safe drawing insets. Any
        // other string gives zero padding on all four sides.
        val paddingValues = if (rememberNavigationType() == "NavigationRail") WindowInsets.safeDrawing.asPaddingValues() else PaddingValues()
        // Koin's get throws when no ViewModelStore is defined in the current scope.
        val viewModelStore = currentKoinScope().get<ViewModelStore>()
        val ids = shoppingBagIds.value
        // The task is keyed on the State object and the store, not on the list, so it reads the
        // latest ids when it runs. Because LaunchedEffect is keyed on ids, a change from [a] to
        // [a, b] restarts it, and the new run clears both a and b.
        val clearTask = remember(shoppingBagIds, viewModelStore) { ClearViewModelsTask(shoppingBagIds, viewModelStore) }
        LaunchedEffect(ids) { clearTask(this) }
        // NavHostBody receives the State objects themselves, not their values, and is invoked at
        // once as the Surface content.
        Surface(Modifier.fillMaxSize()) { NavHostBody(navigationManager, tabs, modifier, paddingValues, selectedTab)() }
    }
}
