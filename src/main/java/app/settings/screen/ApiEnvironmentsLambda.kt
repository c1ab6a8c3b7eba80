/*
 * Serves as composable content that either lists API environments under a caption or opens the
 * delivery date selector. Both branches return Unit.
 */
package app.settings.screen

import androidx.compose.runtime.Composable
import search.ui2.Caption
import app.debugconsole.ApiEnvironmentState
import app.giftcard.ui.DeliverySelectorSheets
import environment.ui.EnvironmentsContent
import app.slider.j6_2
import giftcard.GiftCardDeliveryOption
import androidx.compose.runtime.MutableState

/**
 * kind 0 casts first and second to the environment state and callback; any other kind casts them
 * to j6_2 and MutableState.
 */
class ApiEnvironmentsLambda(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any?, Any?, Any?) -> Any {
    @Composable
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                Caption(text = "API ENVIRONMENTS")
                // The cast to a function type checks only that second is a one-argument function,
                // not its parameter type.
                EnvironmentsContent(
                    uiState = first as ApiEnvironmentState,
                    onEnvironmentChecked = second as (BaseUrls) -> Unit,
                )
            }

            else -> {
                val spec = first as j6_2
                // The receiver is the option passed as returnSelectedOption, while the state's
                // current value goes in as selectedOption.
                val option = receiver as GiftCardDeliveryOption
                val scheduledOption = (second as MutableState<GiftCardDeliveryOption>).value

                DeliverySelectorSheets.showDateSelector(
                    selectedOption = scheduledOption,
                    returnSelectedOption = option,
                    actionKeyPressed = spec,
                )
            }
        }

        return Unit
    }
}
