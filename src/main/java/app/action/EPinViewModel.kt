/*
 * Drives an e-PIN redemption screen. The submit button closes the screen after a success, flags a
 * blank code as a validation error, or asks EPinRepository to validate and apply the trimmed code
 * in viewModelScope. Each outcome is published as an EPinState through one private
 * MutableStateFlow, exposed read-only as uiState, with a tracker call beside most transitions.
 * EPinState carries the button, title and subtitle string resources, so the UI reads its labels
 * from state; only Success overrides them.
 */
package app.action

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppControlStore
import app.epin.EpinTrackerApi
import epin.EPinAddResult
import app.epin2.EPinRepository
import app.route.UrlRouter
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation3.NavigationManager
import uk.co.welnevio.android.R

class EPinViewModel(
    private val feedbackHandler: EpinTrackerApi,
    private val navigator: NavigationManager,
    internal val urlLauncher: UrlRouter,
    private val snackbarManager: SnackbarAgent,
    private val epinRepository: EPinRepository,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Starts as Idle, and setState is the only writer.
     */
    private val stateFlow = MutableStateFlow<EPinState>(EPinState.Idle)
    val uiState: StateFlow<EPinState> = stateFlow.asStateFlow()
    /**
     * Read once, at construction, from the store's current value, so later store changes are not
     * seen; null when onboardingConfig is null.
     */
    val regionCode: String? = AppControlStore.state.value.onboardingConfig?.bannerUrl

    init {
        setState(EPinState.Idle)
    }

    /**
     * Success is checked before the code, so a press after a successful redemption pops the screen
     * instead of resubmitting. trackClick fires on every press. Trimming means an input of "   "
     * becomes blank and gives a validation error.
     */
    fun onButtonClicked(code: String) {
        val enterPinCode = code.trim()
        feedbackHandler.trackClick()
        if (uiState.value == EPinState.Success) {
            navigator.popScreen()
        } else if (enterPinCode.isBlank()) {
            // The resolved text only goes to the tracker; the Error state carries
            // isValidationError and keeps the default empty errorMessage.
            val errorMessage = getApplication<Application>().getString(R.string.epin_error)
            feedbackHandler.trackPromoCodeMissing(errorMessage)
            setState(
                EPinState.Error(
                    isValidationError = true
                )
            )
        } else {
            // Loading is set before the coroutine starts, so the UI shows progress before the
            // repository call suspends.
            setState(EPinState.Loading)
            viewModelScope.launch {
                submitEpinCode(enterPinCode)
            }
        }
    }

    /** Typing clears an error shown for the last code. */
    fun onTextChanged() {
        // Only Error is reset; Loading and Success are left as they are.
        if (uiState.value is EPinState.Error) setState(EPinState.Idle)
    }

    fun onFullTermsAndConditionsClicked() {
        viewModelScope.launch {
            urlLauncher.process("https://www.shop.example/terms")
        }
    }

    /**
     * The snackbar action is a ForwardMessageAction built from this view model and the given code.
     */
    fun showSnackbar(code: String, message: String, actionLabel: String) {
        viewModelScope.launch {
            snackbarManager.showSnackbar(
                message,
                type = SnackbarType.ERROR,
                actionLabel = actionLabel,
                onAction = ForwardMessageAction(
                    this@EPinViewModel,
                    code
                )
            )
        }
    }

    /**
     * The success value is a pair: first is the EPinAddResult, second the message. Any other first
     * value, or a failed Result, becomes a network error.
     */
    private suspend fun submitEpinCode(epinCode: String) {
        val epinAddResult = epinRepository.validateAndApplyEpin(epinCode)

        epinAddResult.onSuccess { response ->
            when (response.first) {
                EPinAddResult.EPinAddSuccess -> {
                    setState(EPinState.Success)
                    feedbackHandler.trackSubmitSuccess(epinCode)
                }

                // The pair's second value goes to both the tracker and the Error state.
                EPinAddResult.EPinAddFailure -> {
                    val errorMessage = response.second
                    feedbackHandler.trackInvalid(errorMessage)
                    setState(
                        EPinState.Error(
                            errorMessage = errorMessage
                        )
                    )
                }

                else -> {
                    setState(
                        EPinState.Error(isNetworkError = true)
                    )
                }
            }
        }
        // A Result is either success or failure, so only one of the two blocks runs.
        epinAddResult.onFailure {
            setState(EPinState.Error(isNetworkError = true))
        }
    }

    private fun setState(state: EPinState) {
        // StateFlow skips values equal to the current one, so setting Idle while already Idle
        // emits nothing new.
        stateFlow.update { state }
    }

    /**
     * Idle, Loading and Error share the default submit-screen labels.
     */
    sealed class EPinState(
        @field:StringRes val buttonTextResId: Int = R.string.btn_submit_code,
        @field:StringRes val titleResId: Int = R.string.epin_redeem_title,
        @field:StringRes val subtitleResId: Int = R.string.epin_redeem_subtitle,
    ) {
        data object Idle : EPinState()
        data object Loading : EPinState()
        data class Error(
            val errorMessage: String = "",
            val isValidationError: Boolean = false,
            val isNetworkError: Boolean = false,
        ) : EPinState()

        data object Success : EPinState(
            buttonTextResId = R.string.btn_epin_success,
            titleResId = R.string.epin_success_title,
            subtitleResId = R.string.epin_success_subtitle
        )
    }
}
