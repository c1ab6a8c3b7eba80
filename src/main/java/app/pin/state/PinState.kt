/*
 * Models the states of a PIN screen as a sealed hierarchy. One flow branch covers loading, prompts
 * and step markers, and each prompt carries title and body string resources plus a button. A
 * message branch carries a single success text resource. Card and Unavailable are plain states
 * with no data. Each prompt object fixes its strings and button when it is declared, so code that
 * shows a prompt reads them from the object instead of choosing them.
 */
package app.pin.state

import androidx.annotation.StringRes
import uk.co.welnevio.android.R

sealed class PinState {
    abstract class PinFlow : PinState() {
        data object Loading : PinFlow()

        /**
         * Title and body are string resource ids, and button selects one PinButton entry, whose
         * label comes from getButtonText.
         */
        abstract class PinPrompt(@StringRes val titleRes: Int, @StringRes val bodyRes: Int, val button: PinButton) :
            PinFlow() {
            /**
             * All sign-in prompts share one title and body and differ only in their button:
             * MainSignIn gets ForgotPin and Contingency gets Cancel.
             */
            abstract class SignInPrompt(button: PinButton) :
                PinPrompt(R.string.nextpay_sign_in_text, R.string.nextpay_pin_sign_in_text, button) {
                data object MainSignIn : SignInPrompt(PinButton.ForgotPin)

                data object Contingency : SignInPrompt(PinButton.Cancel)
            }

            /**
             * Setup prompts share one title and vary only the body. Both objects use Cancel.
             */
            abstract class PinSetupPrompt(@StringRes bodyRes: Int, button: PinButton) :
                PinPrompt(R.string.nextpay_pin_setup_page_title, bodyRes, button) {
                data object PinSetupEntry : PinSetupPrompt(R.string.nextpay_pin_entry_text, PinButton.Cancel)

                data object PinSetupConfirmation : PinSetupPrompt(R.string.nextpay_confirm_pin_text, PinButton.Cancel)
            }

            /** @suppress */
            abstract class ChangePinPrompt(@StringRes bodyRes: Int) :
                PinPrompt(R.string.nextpay_change_pin_page_title, bodyRes, PinButton.Cancel) {
                data object ChangePinConfirmation : ChangePinPrompt(R.string.nextpay_change_existing_pin_text)

                data object NewPinEntry : ChangePinPrompt(R.string.nextpay_new_pin_update_text)

                data object NewPinConfirmation : ChangePinPrompt(R.string.nextpay_new_pin_confirmation_text)
            }

            /** @suppress */
            enum class PinButton(@StringRes private val buttonText: Int) {
                /**
                 * None holds 0 rather than a string resource id, so getButtonText returns 0 for
                 * it.
                 */
                Cancel(R.string.nextpay_cancel_button_text), ForgotPin(R.string.nextpay_forgot_pin_button_text), None(0);

                @StringRes
                fun getButtonText(): Int = buttonText
            }
        }

        /**
         * Unlike PinPrompt, step objects carry no strings or button.
         */
        abstract class PinStep : PinFlow() {
            data object PinEntry : PinStep()
            data object PinSetup : PinStep()
            data object PinChange : PinStep()

        }

    }

    /**
     * Each message object fixes its own text resource.
     */
    abstract class MessageState(@StringRes val textRes: Int) : PinState() {
        data object Setup : MessageState(R.string.nextpay_pin_setup_successful_text)

        data object ChangePin : MessageState(R.string.nextpay_pin_update_successful_text)
    }

    data object Card : PinState()

    data object Unavailable : PinState()
}
