package onboardingdata

import android.content.Context

/** The notification opt-in's answers and reports, kept on the device. */
class OnboardingPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("onboarding", Context.MODE_PRIVATE)

    /** True while the opt-in waits for the user's answer. */
    fun isShowingPopup(): Boolean = prefs.getBoolean(SHOWING_POPUP, false)

    fun setShowingPopup(showing: Boolean) = prefs.edit().putBoolean(SHOWING_POPUP, showing).apply()

    /** True once the user accepted or declined; a dismissed opt-in shows again next time. */
    fun isAnswered(): Boolean = prefs.getBoolean(ANSWERED, false)

    fun setAnswered() = prefs.edit().putBoolean(ANSWERED, true).apply()

    /** The notification permission as last reported, or null before the first report. */
    fun lastPermissionState(): Boolean? = if (prefs.contains(LAST_PERMISSION)) prefs.getBoolean(LAST_PERMISSION, false) else null

    fun saveLastPermissionState(granted: Boolean) = prefs.edit().putBoolean(LAST_PERMISSION, granted).apply()

    fun wasNavigationSent(): Boolean = prefs.getBoolean(NAVIGATION_SENT, false)

    fun markNavigationSent() = prefs.edit().putBoolean(NAVIGATION_SENT, true).apply()

    private companion object {
        const val SHOWING_POPUP = "showing_popup"
        const val ANSWERED = "answered"
        const val LAST_PERMISSION = "last_permission_state"
        const val NAVIGATION_SENT = "navigation_sent"
    }
}
