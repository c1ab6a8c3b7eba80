package navigation3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber as AppLogger

@Suppress("RedundantSuspendModifier", "unused", "UNUSED_PARAMETER")
class NavigationManager(
    screens: Collection<HeroNavItem>,
    private val host: Navigator,
    private val rootTab: HeroNavItem,
) {

    /**
     * Sets hold no duplicates, so pushing a screen already on a tab's stack goes back to it and
     * drops the screens above it. Insertion order is kept, so last() is the screen shown.
     */
    val backStacks: MutableStateFlow<Map<HeroNavItem, Set<Screen>>> =
        MutableStateFlow(
            screens.associateWith { setOf(it.rootScreen) }
        )

    private var screenNames: List<String> =
        backStacks.value.values
            .flatMap { it.namesOf() }

    /**
     * Emits the screen names that disappeared from the back stacks since the previous emission.
     */
    val screenNameChanges: Flow<List<String>> =
        backStacks.map { stack: Map<HeroNavItem, Set<Screen>> ->
        buildList {
            stack.forEach { (_, screens) ->
                addAll(screens.namesOf())
            }
        }
    }.map { names ->
        val removed = screenNames.filter { it !in names }
        screenNames = names
        removed
    }

    fun selectTab(tab: HeroNavItem) {
        navigate(tab)
    }

    /** A tab's click (app.alreza.ItemClickHandler): every tab keeps its back stack here, saved or not. */
    fun navigate(tab: HeroNavItem, saveState: Boolean) = navigate(tab)

    val currentTab: MutableStateFlow<HeroNavItem> = MutableStateFlow(rootTab)

    /**
     * Back stack = tab's stack + root stack.
     */
    private val backStack: Flow<List<Screen>> =
        combine(currentTab, backStacks, {tab,stack->
            (stack[tab]?.toList() ?: emptyList()) + if(tab == rootTab) emptyList()
            else(stack[rootTab]?.toList() ?: emptyList())
        }).map { stack ->
            if (stack.isEmpty()) {
                AppLogger.e(IllegalStateException("Empty back stack detected"))
                // Keeps a screen on display when both stacks are empty.
                mutableListOf(Screen.Fallback(0))
            } else {
                stack
            }
        }.distinctUntilChanged()

    private val currentScreen: Flow<Screen> =
        combine(currentTab, backStacks, transform = { tab, stack ->
            stack[tab]?.last()
        }).filterNotNull().distinctUntilChanged()

    private val topScreen: Flow<Screen> =
        backStack.map { it.getOrNull(it.size-2) }.filterNotNull().distinctUntilChanged()

    fun popScreen(): Boolean {
        host.notifyNavigate()
        val tab = currentTab.value
        val stack = backStacks.value[tab]
        if (stack != null) {
            return when {
                // A non-root tab at its root screen switches back to the root tab. The root stack
                // gains nothing, because its top screen is already in the set.
                stack.size == 1 && tab != rootTab -> {
                    navigate(rootTab)
                    true
                }
                // There is nothing left to pop on the root tab, so false lets the caller handle
                // back itself.
                tab == rootTab && stack.size==1 -> false
                else -> {
                    backStacks.update { stacks ->
                        stacks.toMutableMap().apply {
                            val newStack = stack.toMutableSet()
                            newStack.remove(newStack.last())
                            put(tab, newStack.toSet())
                        }.toMap()
                    }
                    true
                }
            }
        }
        return false
    }

    private val statusBarEnabled = MutableStateFlow(true)

    /** Whether the store shell shows its bottom bar (search hides it while its box is active). */
    val isBottomBarVisible = MutableStateFlow(true)

    fun navigate(
        tab: HeroNavItem? = currentTab.value,
        popCurrent: Boolean = false,
        screen: Screen = backStacks.value[tab]?.lastOrNull()?.takeIf { !popCurrent }
            ?: (tab ?: currentTab.value).rootScreen,
        editTabStack: Boolean = false,
    ) {
        val toTab = tab ?: currentTab.value
        host.notifyNavigate()
        val backStack2 = backStacks.value[toTab]

        // popCurrent resets the stack to the tab's root screen and ignores screen. editTabStack
        // replaces the whole stack with screen. A screen already on the stack drops those above it.
        val newStack = when {
            popCurrent -> mutableSetOf(toTab.rootScreen)
            editTabStack -> mutableSetOf(screen)
            else -> mutableSetOf(*(backStack2 ?: setOf(toTab.rootScreen)).takeWhile { it != screen }.toTypedArray(), screen)
        }
        backStacks.update {
            it.toMutableMap().apply {
                put(toTab, newStack)
            }.toMap()
        }
        currentTab.update { toTab }
    }


    /** Hero UI state built from the current screen, the host's title and the status bar flag. */
    val state: Flow<HeroNavUiState> = combine(
        currentScreen,
        host.state,
        statusBarEnabled,
    ) { screen, hostTitle, isStatusBarEnabled ->
        HeroNavUiState(
            // The mega-nav bar shows under the home page's store bar.
            showZenmeBex = screen is Screen.HomePage,
            appBarType = when(screen) {
                is Screen.Search, is Screen.Category -> {
                    // With the status bar flag off, search and category screens drop their app
                    // bar.
                    if(isStatusBarEnabled) screen.appBarType else AppBarType.NoneWithStatusBar
                }
                else -> screen.appBarType
            },
            title = hostTitle ?: screen.title,
        )
    }.distinctUntilChanged()

    init {
        AppLogger.tag("NavigationManager")
        AppLogger.d("init")
    }

    companion object {
        /** Names of the screens in this set that carry one. */
        @JvmStatic
        fun Set<Screen>.namesOf(): List<String> =
            filterIsInstance<NamedScreen>().map { it.screenName }

        /** [navigate] as the Java callers write it: bit i of [defaults] gives parameter i its default. */
        @JvmStatic
        fun navigate(manager: NavigationManager, tab: HeroNavItem?, popCurrent: Boolean, screen: Screen?, editTabStack: Boolean, defaults: Int) {
            val toTab = if (defaults and 1 != 0) manager.currentTab.value else tab
            val pop = defaults and 2 == 0 && popCurrent
            val target = screen?.takeIf { defaults and 4 == 0 }
                ?: manager.backStacks.value[toTab]?.lastOrNull()?.takeIf { !pop } ?: (toTab ?: manager.currentTab.value).rootScreen
            manager.navigate(toTab, pop, target, defaults and 8 == 0 && editTabStack)
        }
    }
}
