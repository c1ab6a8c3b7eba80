package onboarding

/**
 * Represents the events that can trigger state changes in the onboarding flow.
 *
 * This is a sealed interface that encapsulates all possible user interactions and system events
 * that can occur during different phases of the onboarding process, from initial acceptance
 * to notification permissions setup.
 */
sealed interface OnboardingEvent {
    /**
     * Triggered when the user accepts the onboarding
     */
    data object Accept : OnboardingEvent

    /**
     * Triggered when the user declines the onboarding
     */
    data object Decline : OnboardingEvent

    /**
     *  Triggered when the user dismisses the onboarding
     */
    data object Dismiss : OnboardingEvent

    /**
     * Sent when the notification permission request from onboarding is resolved
     *
     * @param isGranted The user's response to the permission request
     */
    data class PermissionResult(val isGranted: Boolean) : OnboardingEvent

    /**
     * Dispatched when the user clicks on the "Rate us" menu in the settings screen
     */
    data object SettingsMenuRateClicked : OnboardingEvent

    /**
     * Sent when the user clicks on the notifications menu in the settings screen
     */
    data object SettingsMenuNotificationsClicked : OnboardingEvent

    /**
     * Dispatched when the app returns to the foreground
     */
    data object AppResumed : OnboardingEvent
}
