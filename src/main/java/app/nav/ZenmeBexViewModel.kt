/*
 * Builds the navigation screen state by combining the repository's navigation result, the active
 * sale slot and a feature flag, and writes it to a private mutable state flow. The init block
 * starts a refresh and, separately, a collection of that combination. Each non-empty result is
 * customized, gains or loses the sale event entry, reuses generated ids from the previous state,
 * and becomes Success. A failure is logged and becomes Error only if nothing has loaded yet.
 * sharedState reads the same mutable flow through a mapper that hides the sale entry in the VIP
 * realm, and close cancels viewModelScope, stopping all of this.
 */
package app.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appcontrol.AppControlState
import app.appcontrol.FlagStateFlows
import app.navigation2.NavigationDataSource
import app.welrazo.WelraZoSlot
import app.welrazo.WelraZoState
import app.tracking.AnalyticsService
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.logging.AppLogger
import navigation2.MessageLabelPlacement
import navigation2.NavHeight
import navigation2.NavigationUiModel
import personalised.navigation.NavigationCustomizer

/**
 * Observes the navigation data as a flow and exposes it as [NavState].
 */
class ZenmeBexViewModel(
    val repository: NavigationDataSource,
    val navItemFilter: NavigationCustomizer,
    val config: AnalyticsService,
    val flagsMonitor: FlagStateFlows,
) : ViewModel(), AutoCloseable, NavigationCustomizer by navItemFilter {
    /**
     * Read each time a Success is built, so a change only affects the next emitted state, not the
     * current one.
     */
    var shouldAnimate = true
    /**
     * Stays Loading until the first non-empty navigation result or the first failure arrives.
     */
    private val mutableState = MutableStateFlow<NavState>(NavState.Loading)
    val state: StateFlow<NavState> = mutableState.asStateFlow()

    /**
     * Non-Success values pass through untouched; the VIP realm check runs on every emission, so it
     * reflects the realm at that moment.
     */
    private class NavStateMapper(private val collector: FlowCollector<NavState>) : FlowCollector<NavState> {
        override suspend fun emit(value: NavState) {
            // In the VIP realm the sale event entry is left out of the shared state.
            collector.emit(
                if (value is NavState.Success && AppControlState.isVipRealm()) {
                    value.copy(
                        zenmeBexItems = value.zenmeBexItems.filterNot { navItem ->
                            navItem.role is NavigationUiModel.Role.WelraZo
                        },
                    )
                } else {
                    value
                },
            )
        }
    }

    /**
     * A cold flow: each collect subscribes to the source state flow afresh, so every collector
     * first receives the current value, mapped.
     */
    private class NavStateFlow(private val source: MutableStateFlow<NavState>) : Flow<NavState> {
        override suspend fun collect(collector: FlowCollector<NavState>) {
            source.collect(NavStateMapper(collector))
        }
    }

    /**
     * Projection of [mutableState] with the VIP realm mapping applied.
     */
    val sharedState: StateFlow<NavState> = NavStateFlow(mutableState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, NavState.Loading)

    /**
     * sharedState uses SharingStarted.Eagerly, so its mapping subscription is already running from
     * construction, starting at Loading.
     */
    init {
        // Runs in its own coroutine so the refresh does not hold up the collection started below.
        viewModelScope.launch {
            repository.refresh()
        }
        viewModelScope.launch {
            // combine emits nothing until all three flows have produced a value, then re-runs on
            // any change of any of them.
            combine(
                repository.getStateFlow(),
                WelraZoState.getActiveSlotFlow(),
                flagsMonitor.boolFlow1,
            ) { navResult, activeSlot, flagEnabled ->
                navResult.getOrNull()?.takeIf { it.isNotEmpty() }?.let { navItems ->
                    val baseItems = customizeNavigation(navItems)
                    val hasActiveSlot = activeSlot in listOf(
                        WelraZoSlot.ACTIVE_PREVIEW_SLOT,
                        WelraZoSlot.ACTIVE_SHOPPING_SLOT,
                    )
                    // All three conditions must hold to add the sale entry. Otherwise any sale
                    // entries already in the customized list are removed. With no current session,
                    // baseItems are kept as they are.
                    val updatedItems = if (flagEnabled && hasActiveSlot && AppControlState.isSeasonsRealm().not()) {
                        // While a sale slot is active, the sale event entry is added to the
                        // navigation, except in the Seasons realm.
                        WelraZoState.currentSession?.let { scheduledEvent ->
                            val config = scheduledEvent.configuration
                            // In the VIP realm the entry gets the search image, WelraZo
                            // placement and no target; sharedState then drops it again.
                            val imageSource = if (AppControlState.isVipRealm()) {
                                config.searchShopNowImagePath
                            } else {
                                config.menuPromotionalImagePath
                            }
                            val source = if (AppControlState.isVipRealm()) {
                                MessageLabelPlacement.WelraZo
                            } else {
                                MessageLabelPlacement.PrimaryNav
                            }

                            val target = if (AppControlState.isVipRealm()) {
                                NavigationUiModel.Target.None
                            } else {
                                NavigationUiModel.Target.WelraZo
                            }

                            val welraZoNavItem = NavigationUiModel(
                                title = scheduledEvent.brandingName ?: "VIP",
                                level = NavHeight.FIRST,
                                textColor = "",
                                imageSource = imageSource,
                                target = target,
                                role = NavigationUiModel.Role.WelraZo,
                                source = source,
                                showIcon = false,
                            )
                            // The position is capped at the list size, e.g. navPosition 10 with 4
                            // items inserts at index 4, the end.
                            baseItems.toMutableList().apply {
                                add(
                                    config.navPosition.coerceAtMost(size),
                                    welraZoNavItem,
                                )
                            }
                        } ?: baseItems
                    } else {
                        baseItems.filterNot { navItem ->
                            navItem.role is NavigationUiModel.Role.WelraZo
                        }
                    }
                    // Keeps ids stable across refreshes: each new item takes the generatedId of
                    // the first previous item that equals it, falling back to its own id when none
                    // matches or nothing loaded yet.
                    val updatedItemsWithIds = mutableState.value.let { currentState ->
                        if (currentState is NavState.Success) {
                            updatedItems.map { navItem ->
                                val existingItem = currentState.zenmeBexItems.firstOrNull { it == navItem }
                                navItem.copy(
                                    generatedId = existingItem?.generatedId ?: navItem.generatedId
                                )
                            }
                        } else {
                            updatedItems
                        }
                    }
                    // StateFlow drops a value equal to the current one, so an unchanged result
                    // does not reach collectors again.
                    mutableState.value = NavState.Success(
                        zenmeBexItems = updatedItemsWithIds,
                        shouldAnimate = shouldAnimate,
                    )
                }
                // A successful but null or empty list matches neither branch, so the state is left
                // unchanged, e.g. still Loading.
                navResult.exceptionOrNull()?.let { exception ->
                    if (mutableState.value is NavState.Success) {
                        with(AppLogger) {
                            tag("ZenmeBexViewModel")
                            warn("Navigation failed while polling", exception)
                        }
                    } else {
                        // Before any Success, a failure replaces Loading with Error; a later
                        // non-empty result still turns it into Success.
                        AppLogger.error(exception).let {
                            mutableState.value = NavState.Error
                        }
                    }
                }
            }.collect()
        }
    }

    /**
     * Cancelling viewModelScope stops the refresh, the combine collection and the eager
     * sharedState subscription.
     */
    override fun close() {
        viewModelScope.cancel()
    }
}
