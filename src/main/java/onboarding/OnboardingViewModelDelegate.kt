package onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.models.Onboarding
import app.consent.ConsentManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import analytics4.PushNotificationListener
import kotlinx.coroutines.flow.SharedFlow as z0_2
import app.onboarding.fcm.TokenStore
import onboardingdata.OnboardingPreferences
import onboardingdata.OnboardingStore

/**
 * Handles the notification permissions onboarding sequence
 */
class OnboardingViewModelDelegate(
    private val onboardingStore: OnboardingStore,
    private val preferences: OnboardingPreferences,
    private val context: Context,
    private val analytics: PushNotificationListener,
    private val permissionHandler: TokenStore,
    private val entitlements: ConsentManager
) : OnboardingDelegate {

    private val permissionGrantedFlow: StateFlow<Boolean> = onboardingStore.permissionGranted
    private val progressFlow: StateFlow<Onboarding?> = onboardingStore.progress
    private val loadingFlow: StateFlow<Boolean> = onboardingStore.loading
    private val eventSender: z0_2<Unit> = onboardingStore.events
    /**
     * One buffered slot lets tryEmit in completeOnboarding succeed from non-suspending code while
     * collectors are active. With no collector the Unit is dropped, since nothing is replayed.
     */
    private val eventChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val eventFlow = eventChannel.asSharedFlow()

    /** Listener set through [setListener] */
    private var listener: (() -> Unit)? = null

    /** Tracks whether the permission state has already been reported by [showOnboarding] */
    private var initialized = false

    /**
     * Registers a callback on [onboardingStore] when the delegate is created
     */
    init {
        // Created but never used
        MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        // Every token the store delivers is reported together with the current loadingFlow value.
        onboardingStore.setCallback(
            object : PushTokenReceiver {
                override fun receive(token: String) {
                    analytics.trackPermissionChanged(token, loadingFlow.value)
                }
            }
        )
    }

    /**
     * Initializes the onboarding flow by checking current permission state
     * and syncing the push token.
     */
    override suspend fun initializeOnboardingFlow() {
        // The store is initialized and its permission state refreshed before the token sync and
        // the optional showOnboarding report.
        onboardingStore.initialize()
        onboardingStore.refreshPermissionState()
        permissionHandler.syncTokenIfNeeded()
        // Calling showOnboarding here uses up its single report, so later Decline, Dismiss or
        // PermissionResult events report nothing more.
        if (preferences.isShowingPopup()) showOnboarding()
    }

    /**
     * Provides observable flow of loading state for UI
     */
    override val loading: StateFlow<Boolean>
        get() = loadingFlow

    /**
     * Provides the store's event flow for UI
     */
    override val events: z0_2<Unit>
        get() = eventSender

    /**
     * Provides observable flow of [onboardingStore] progress for UI
     */
    override val progress: StateFlow<Onboarding?>
        get() = progressFlow

    /**
     * Provides observable flow of permission status for UI
     */
    override val permissionGranted: StateFlow<Boolean>
        get() = permissionGrantedFlow

    /**
     * Provides observable flow of navigation events for UI
     */
    override val eventFlowProperty: SharedFlow<Unit>
        get() = eventFlow

    /**
     * Central event handler for all user interactions in onboarding flow
     * Routes events to appropriate handler methods based on event type
     *
     * @param event The user interaction event to handle
     */
    override suspend fun handleEvent(event: OnboardingEvent) {
        when (event) {
            OnboardingEvent.Accept -> {
                analytics.trackAccepted()
                onboardingStore.accept()
                // Accept skips showOnboarding and goes straight to completeOnboarding.
                completeOnboarding()
            }

            OnboardingEvent.Decline -> {
                analytics.trackDeclined()
                onboardingStore.decline()
                // The shown report, if still pending, is sent before any navigation event is
                // emitted.
                showOnboarding()
                completeOnboarding()
            }

            is OnboardingEvent.PermissionResult -> {
                val isGranted = event.isGranted
                analytics.trackPermissionResult(isGranted)
                onboardingStore.setPermissionResult(isGranted)
                // A permission result can report once but never calls completeOnboarding, so it
                // emits no navigation event.
                showOnboarding()
            }

            OnboardingEvent.Dismiss -> {
                onboardingStore.dismiss()
                showOnboarding()
                completeOnboarding()
            }

            OnboardingEvent.AppResumed -> {
                // Refreshing first makes the comparison below use the refreshed state.
                onboardingStore.refreshPermissionState()
                // Report the permission status when it changed since it was last stored
                val permissionState = onboardingStore.loading.value
                val isGranted = permissionState
                val previous = preferences.lastPermissionState()
                // With no stored previous value, as on the first resume, nothing is reported, but
                // the current state is still saved.
                if (previous != null && !permissionState.equals(previous)) {
                    analytics.trackPermissionChanged(permissionHandler.getToken(), isGranted)
                }
                // Saved on every resume so the next resume compares against it.
                preferences.saveLastPermissionState(permissionState)
            }

            OnboardingEvent.SettingsMenuNotificationsClicked -> {
                // When notifications are already enabled, the click does nothing.
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    onboardingStore.requestPermission()
                }
            }

            OnboardingEvent.SettingsMenuRateClicked -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    // setPackage limits the view to the Play Store app. FLAG_ACTIVITY_NEW_TASK is
                    // required to start an activity from a non-Activity context.
                    setPackage("com.android.vending")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Sets the listener used by the onboarding flow
     * @param listener The listener to store
     */
    override fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Refreshes the permission state and reports it to [analytics]
     * Only executes once
     */
    private fun showOnboarding() {
        // initialized makes this report at most once per delegate instance.
        if (!initialized) {
            onboardingStore.refreshPermissionState()
            val permissionState = loadingFlow.value
            analytics.trackOnboardingShown(permissionState)
            initialized = true
        }
    }

    /**
     * Emits a navigation event once, unless [entitlements] or [preferences] prevent it
     */
    private fun completeOnboarding() {
        val showingPopup = preferences.isShowingPopup()
        // All three checks must pass. markNavigationSent afterwards keeps later calls from
        // emitting again.
        if (entitlements.getCachedConsent() != null && !showingPopup && !preferences.wasNavigationSent()) {
            eventChannel.tryEmit(Unit)
            // The tryEmit result is not checked, so this is set even when no collector received
            // the event.
            preferences.markNavigationSent()
        }
    }
}
