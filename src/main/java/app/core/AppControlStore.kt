package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The onboarding settings that the e-PIN screen reads. Nothing in the tree sets them, so the
 * onboarding configuration stays absent.
 */
object AppControlStore {
    val state: StateFlow<State> = MutableStateFlow(State())

    data class State(val onboardingConfig: OnboardingConfig? = null)

    data class OnboardingConfig(val bannerUrl: String? = null)
}
