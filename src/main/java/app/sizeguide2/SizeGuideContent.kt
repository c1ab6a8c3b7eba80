/*
 * Handles a size-switch tap. It logs a "PDP" analytics event carrying the chosen switch value, and
 * adds a client entry when the app runs in the client realm. It then updates the view model's
 * guide state to mark the chosen switch.
 */
package app.sizeguide2

import app.appcontrol.AppControlState
import app.providers.SizingGuide
import sizingguide.SizingGuideViewModel
import kotlinx.coroutines.flow.update

class SizeGuideSwitchHandler(private val viewModel: SizingGuideViewModel) :
    Function1<SizingGuide.Switch, Unit> {
    override fun invoke(selectedSwitch: SizingGuide.Switch) {
        viewModel.repository.trackEvent(
            "PDP",
            mutableMapOf("pdp_size_guide" to "metric | ${selectedSwitch.value}").apply {
                if (AppControlState.isClientRealm()) set(
                    "client",
                    "Harbourline"
                )
            }
        )
        // Selection is matched by value, so every switch sharing the tapped value becomes selected
        // and all others are cleared.
        viewModel.sizingGuideState.update { currentState: SizingGuide ->
            currentState.copy(
                switches = currentState.switches.map { sizeSwitch ->
                    sizeSwitch.copy(isSelected = sizeSwitch.value == selectedSwitch.value)
                }
            )
        }
    }
}
