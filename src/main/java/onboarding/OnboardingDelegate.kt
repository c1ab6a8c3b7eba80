package onboarding

import app.models.Onboarding
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The notification opt-in onboarding as the onboarding view model drives it: its state, the
 * store's permission requests ([events]) and the navigation signal once it is done
 * ([eventFlowProperty]).
 */
interface OnboardingDelegate {
    suspend fun initializeOnboardingFlow()

    /** Whether notifications are enabled on the device. */
    val loading: StateFlow<Boolean>

    /** Each emission asks for the system's notification permission prompt. */
    val events: SharedFlow<Unit>

    /** The onboarding content while the opt-in waits for an answer, else null. */
    val progress: StateFlow<Onboarding?>

    /** Whether the user has opted in to notifications. */
    val permissionGranted: StateFlow<Boolean>

    val eventFlowProperty: SharedFlow<Unit>

    suspend fun handleEvent(event: OnboardingEvent)

    fun setListener(listener: () -> Unit)
}

/** Receives the device's push token when the opt-in makes it worth reporting. */
fun interface PushTokenReceiver {
    fun receive(token: String)
}
