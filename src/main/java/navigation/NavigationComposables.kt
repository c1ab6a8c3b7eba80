package navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Create a [NavigationHandlerEffect].
 */
@Composable
fun NavigationHandler(
    state: NavigationState<*>,
    isHandled: Boolean,
    onBack: () -> Unit = {},
    onDismissed: () -> Unit
) = NavigationHandlerEffect(
    state = state,
    enabled = false,
    onForward = {},
    onReplace = {},
    isHandled = isHandled,
    onBackCompleted = onBack,
    onDismissed = onDismissed
)

/**
 * Handles navigation events for the given [state].
 *
 * @param state the [NavigationState] that will be used by the app to hold the current [NavigationInfo]
 * information.
 * @param enabled whether this handler is enabled.
 * @param onForward callback invoked when a Forward action has been completed.
 * @param onReplace callback stored for a Replace action.
 * @param isHandled whether this Navigation Handler has handled the event.
 * @param onBackCompleted callback invoked when a Backwards action has been completed.
 * @param onDismissed callback invoked when the navigation event has been dismissed.
 */
@Suppress("ComposableNaming")
@Composable
fun NavigationHandlerEffect(
    state: NavigationState<*>,
    enabled: Boolean,
    onForward: () -> Unit,
    onReplace: () -> Unit,
    isHandled: Boolean,
    onBackCompleted: () -> Unit,
    onDismissed: () -> Unit
) {
    // Throws IllegalStateException when neither the composition local nor any ancestor view
    // supplies an owner.
    val localDispatcher = checkNotNull(NavigationDispatcherLocal.findNavigationEventDispatcher()) {
        "No NavigationEventDispatcher was provided via " +
                "LocalNavigationEventDispatcherOwner"
    }

    // Read on every composition, but registration below is keyed only on state. A changed parent
    // is picked up only when state changes.
    val parentDispatcher = localDispatcher.navigationEventDispatcher
    // One dispatcher per state, rooted at the info current when it is created. Every info it
    // pushes is written into initialInfoState.
    val dispatcher = remember(state) {
        ComposeNavigationEventDispatcher<NavigationInfo>(state.currentInfoState.value) {
            state.initialInfoState.value = it
        }
    }

    // On every successful composition, update the dispatcher to make sure
    // it's up to date
    SideEffect {
        // onDisabled fires only when enabled actually changes. onEnabled below fires on every
        // successful composition, whatever enabled is.
        if (dispatcher.enabled != enabled) {
            dispatcher.enabled = enabled
            dispatcher.navigationEventDispatcher?.callback?.onDisabled()
        }

        // Reassigned each time so the dispatcher keeps calling the latest lambdas without being
        // recreated.
        dispatcher.onForwardCallback = onForward
        dispatcher.onReplaceCallback = onReplace
        dispatcher.isHandled = isHandled
        dispatcher.onBackCallback = onBackCompleted
        dispatcher.onDismissCallback = onDismissed

        // Grab the current values, so we read their snapshot values in the SideEffect observer
        val currentInfoState = state.currentInfoState.value
        val backInfoState = state.backInfoState.value
        val forwardInfoState = state.forwardInfoState.value

        dispatcher.currentInfo = currentInfoState
        dispatcher.backInfo = backInfoState
        dispatcher.forwardInfo = forwardInfoState

        dispatcher.navigationEventDispatcher?.callback?.onEnabled(
            sender = dispatcher
        )
    }

    // Every time the state changes, dispose and reset the effect
    DisposableEffect(state) {
        // On a new state or on leaving composition, NavigationDisposer unregisters the old
        // dispatcher before this runs again.
        dispatcher.registerTo(parentDispatcher)
        state.currentDispatcher = dispatcher
        return@DisposableEffect NavigationDisposer(dispatcher, state)
    }
}

@Composable
fun NavigationLayout(
    modifier: Modifier
) {
    Box(
        modifier = modifier
    )
}
