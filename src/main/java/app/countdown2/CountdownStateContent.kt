/*
 * Picks what the countdown area shows for each availability state: a shimmer skeleton while
 * loading, and the countdown with its terms link when available. The idle state only writes a log
 * entry.
 */
package app.countdown2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.pdp.state2.AvailabilityState
import app.logging.AppLogger as Logger

/**
 * Handles different states of the countdown timer
 */
class CountdownStateContent(
    val onTermsClicked: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, currentState: AvailabilityState) {
        when (currentState) {
            is AvailabilityState.Loading -> {
                showIdleContent()
            }

            is AvailabilityState.Available -> {
                showCountdownContent(currentState.formattedTime, onTermsClicked)
            }

            is AvailabilityState.Idle -> {
                // Idle draws nothing, so the animated container is empty for this state.
                Logger.tag("CountdownTimerView")
                Logger.log("Idle state")
            }
        }
    }
}
