package app.feature

import app.pdfviewer.PdfViewerHost
import pdfviewer.PdfViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.setValue
import app.alreza.AlreZaViewModel
import app.alreza.ItemClickHandler
import app.navigation3.LocalBagCount
import androidx.compose.runtime.CompositionLocalProvider
import app.alreza.ReloadAction
import app.alreza.SheetHost
import app.alreza.StoreEventForwarder
import app.alreza.BottomSheetContent
import app.locale.LocaleDataProvider
import app.sync.SyncOperations
import app.chip.ModalSheet
import app.navigation3.AppBarScaffold
import app.settings.menu.SettingsMenuId
import app.theme.ThemeUtils
import navigation3.HasTitle
import navigation3.HeroNavUiState
import app.urlroute.UrlRouteHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation3.NavigationHostContent
import app.navigation3.featureNavigationRail
import app.alreza.snackbarContent
import app.snackbar.SnackbarAgent
import app.ui.lazyitems.Screen as OnboardingScreen
import notification.permission.requestNotificationPermission
import onboarding.OnboardingEvent
import models.Realm
import navigation.tabs.Tab
import navigation3.NavigationManager
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.compose.ComposeContextWrapper
import org.koin.compose.LocalKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.named

/**
 * The store: the realm in force (the last of [realms], MainActivityViewModel.scopeIds) with its
 * tabs, each keeping its own back stack; the navigation host shows the current tab's stack, the
 * tab bar (or rail) sits beside it, and the app's snackbars show over both.
 */
@OptIn(ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinInternalApi::class)
@Composable
fun AppFeatureScreen(viewModel: AppFeatureViewModel, realms: List<Realm>) {
    val realm = realms.lastOrNull() ?: return
    // The realm's scope, as MainActivityViewModel.getCurrentScopeStorage opens it.
    val koin = getKoin()
    val scope = remember(realm) { koin.getOrCreateScope(realm.name, named("storeRealm")) }
    val navigation = remember(scope) { scope.get<NavigationManager>() }
    val tabs = remember(scope) { scope.get<Collection<Tab>>() }
    val currentTab by navigation.currentTab.collectAsState()
    val backStacks by navigation.backStacks.collectAsState()
    val stack = backStacks[currentTab].orEmpty().toList().ifEmpty { listOf(currentTab.rootScreen) }
    // The host reads both states; equal values leave them unchanged.
    val featureTabs = remember(navigation) { mutableStateOf(stack) }.apply { value = stack }
    val currentEntry = remember(navigation) { mutableStateOf(stack.last()) }.apply { value = stack.last() }
    val showBanner by viewModel.showBanner.collectAsState()
    val onboarding by viewModel.languageState.collectAsState()
    val snackbars = koinInject<SnackbarAgent>()
    var settingsSheet by remember(scope) { mutableStateOf<SettingsMenuId?>(null) }
    val heroState by navigation.state.collectAsState(HeroNavUiState())
    val onNotificationsClicked = { viewModel.handleOnboardingEvent(OnboardingEvent.SettingsMenuNotificationsClicked) }
    val onRateClicked = { viewModel.handleOnboardingEvent(OnboardingEvent.SettingsMenuRateClicked) }
    // The shell's view model: whether the app bar shows the AI personal shopper's button, whose
    // click opens the shopper and reports the click against the screen it was opened from; the
    // bar's Pay button opens NextPay through it (My Account first for a signed-out bag). Its bag
    // count is the bag tab's badge, and a tab's click goes through its ItemClickHandler (the VIP
    // realm's Return tab leaves the realm). One a realm: its router is the realm's.
    val shell = koinViewModel<AlreZaViewModel>(key = realm.name, scope = scope)
    val bagCount by shell.bagItemCount.collectAsState()
    // AlreZaContent, the other shell, hands the view model's refreshBag to its scaffold, and so does this one: the bag loads with the shell.
    LaunchedEffect(shell) { shell.refreshBag() }
    val bottomBarVisible by navigation.isBottomBarVisible.collectAsState()

    CompositionLocalProvider(LocalBagCount provides bagCount) { Box(Modifier.fillMaxSize()) {
        featureNavigationRail(
            featureTabs = tabs,
            currentDestination = currentTab,
            selectedIndex = tabs.indexOf(currentTab),
            // As AlreZaContent passes them: the screen's showBottomNav shows the bar (or rail), and
            // the router's isBottomBarVisible (off while the search box is active) enables its items.
            expanded = bottomBarVisible,
            enabled = currentEntry.value.showBottomNav,
            onItemClick = remember(shell) { ItemClickHandler(shell) },
        ) { padding ->
            // The screens' view models live in the realm's scope, provided without KoinScope, which
            // would close it on a realm switch (MainActivityViewModel closes an entered realm's scope).
            CompositionLocalProvider(LocalKoinScope provides ComposeContextWrapper(scope) { scope }) {
                val shopperShown by shell.personalShopperEnabled.collectAsState()
                val onShopper = remember(navigation, shell) { ReloadAction(navigation, StoreEventForwarder(shell), currentEntry) }
                Column {
                    // The store's app bar (for the screens that show one); its settings menu opens
                    // the settings sheet.
                    val entry = currentEntry.value
                    // Under the store bar, the mega-nav bar where the screen shows it (HeroNavUiState): an
                    // entry opens its department in the Search tab. The menu's push-notification and
                    // rate-app rows are the onboarding's settings-menu events.
                    if (entry.showAppBar) {
                        AppBarScaffold(
                            entry.appBarType, (entry as? HasTitle)?.title.orEmpty(), heroState.showZenmeBex, shopperShown,
                            { navigation.popScreen() },
                            { item -> UrlRouteHandler.dispatchAction(scope.get(), navigation, navigation3.Screen.Search(item.title, departmentId = item.generatedId), false) },
                            { navigation.popScreen() }, { settingsSheet = it },
                            onNotificationsClicked, onRateClicked, shell::navigateToNextPay, { null },
                            ThemeUtils.LocalPalette.current.appBarBackground, {}, { onShopper() }, {}, {},
                        )
                    }
                    NavigationHostContent(navigation, featureTabs, Modifier.weight(1f), padding, currentEntry)()
                }
                // The settings sheet: the screen of the chosen menu entry, or the menu.
                ModalSheet(
                    visible = settingsSheet != null,
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    content = {
                        settingsSheet?.let { id ->
                            SheetHost.sheetContent(id, { settingsSheet = null }, { settingsSheet = it ?: SettingsMenuId.SETTINGS_MENU }, onNotificationsClicked, onRateClicked)
                        }
                    },
                    onDismiss = { settingsSheet = null },
                    backgroundColor = ThemeUtils.LocalPalette.current.sheetColor(),
                )
                // The added-to-bag confirmation: the bag lines of the bag agent's last add, until
                // closed; its buttons open the bag tab (LaunchBagLambda) or checkout (ShoppingBagLaunchLambda).
                val bag = remember(scope) { scope.get<SyncOperations>() }
                val added by bag.getResultFlow().collectAsState()
                var seen by remember(bag) { mutableStateOf(bag.getResultFlow().value) }
                val hide = { seen = added }
                ModalSheet(
                    visible = added != seen && (added as List<*>).isNotEmpty(),
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    content = {
                        Column {
                            BottomSheetContent(added as List<*>, hide, { hide(); navigation.navigate(Tab.ShoppingBag, popCurrent = true) },
                                { hide(); navigation.navigate(screen = navigation3.Screen.Checkout()) }, remember(scope) { scope.get<LocaleDataProvider>() })(this)
                        }
                    },
                    onDismiss = hide,
                    backgroundColor = ThemeUtils.LocalPalette.current.sheetColor(),
                )
            }
        }
        // The PDF documents that links open show in a sheet above the store.
        PdfViewerHost(remember(scope) { scope.get<PdfViewModel>() })
        // The notification opt-in (OnboardingViewModel's content) covers the store until it is
        // answered; enabling asks for the system's prompt, which requestNotificationPermission shows.
        onboarding?.let { OnboardingScreen(it, { viewModel.handleOnboardingEvent(OnboardingEvent.Accept) }, ActionDispatcher(viewModel)::invoke) }
        requestNotificationPermission(showBanner, viewModel)
        SnackbarHost(
            hostState = snackbars.hostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            // The design system's snackbar (app.chip.AlertSnackbar), lifted clear of the navigation bar.
            snackbar = snackbarContent(applyInsetsPadding = true),
        )
    } }
}
