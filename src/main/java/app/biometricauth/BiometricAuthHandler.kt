/*
 * Coordinates the biometric sign-in flow. renderBiometricPrompt shows a setup sheet whose toggle
 * callback is built from the scope, this handler and the prompt strings.
 * RenderBiometricPromptContinuation calls handleOptInResponse to record the user's choice. Its
 * biometricService, appSettings and credentialInjectionHandler are public, so the continuation
 * classes can reach them.
 */
package app.biometricauth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import app.biometric.DeviceInfoTask
import app.biometric.setup.biometricSetupSheet
import app.biometric.setup.saveSignInDialog
import app.locale.LocaleDataProvider
import app.playback.Player
import app.ui.webview.LaunchSaveSignInAction
import app.ui.webview.SavePendingCredentialsAction2
import app.webview3.AuthCommand
import kotlinx.coroutines.CoroutineScope
import uk.co.welnevio.android.R

internal class BiometricAuthHandler(
    val biometricService: DeviceInfoTask,
    val appSettings: Player,
    val credentialInjectionHandler: CredentialInjectionHandler,
    private val onSuccess: SavePendingCredentialsAction2,
    private val onFailure: LaunchSaveSignInAction
) {
    /**
     * On opt-in, the choice is recorded and onSuccess runs before the prompt, so both happen even
     * if the user then cancels. Only a true prompt result calls setLooping(true). On opt-out,
     * optOut runs, then completeOptOut, then onFailure, and no prompt is shown.
     */
    internal suspend fun handleOptInResponse(
        prompt: FragmentActivity,
        enabled: Boolean,
        promptTitle: String,
        promptSubtitle: String,
        cancelText: String
    ) {
        if (enabled) {
            biometricService.optIn()
            onSuccess.invoke()
            val authenticated = biometricService.authenticate(prompt, promptTitle, promptSubtitle, cancelText)
            if (authenticated) {
                appSettings.setLooping(true)
            }
        } else {
            biometricService.optOut()
            biometricService.completeOptOut()
            onFailure.invoke()
        }
    }

    /**
     * The default strings are localized resources, so they are resolved during composition. The
     * toggle callback is remembered with the scope, handler, activity and strings as keys. Because
     * onDismiss is not a key, a new onDismiss on its own does not rebuild the callback. The Skip
     * option is always hidden.
     */
    @Composable
    internal fun renderBiometricPrompt(
        fragment: FragmentActivity,
        command: AuthCommand.ShowBiometricLoginPrompt,
        onDismiss: () -> Unit,
        clientName: String,
        useMaxWidth: Boolean,
        coroutineScope: CoroutineScope,
        promptTitle: String = stringResource(id = R.string.biometric_prompt_title),
        promptSubtitle: String = stringResource(id = R.string.biometric_prompt_subtitle),
        cancelText: String = stringResource(id = R.string.btn_cancel_text),
        localeDataProvider: LocaleDataProvider
    ) {
        biometricSetupSheet(
            onToggle =
                remember(coroutineScope, this, fragment, promptTitle, promptSubtitle, cancelText) {
                    LaunchOnToggleLambda(
                        coroutineScope,
                        onDismiss,
                        this,
                        fragment,
                        promptTitle,
                        promptSubtitle,
                        cancelText
                    )
                },
            biometryType = command.biometryType,
            clientName = clientName,
            showSkip = false,
            useMaxWidth,
            localeDataProvider
        )
    }

    /**
     * Shows the save-sign-in dialog without max width and passes both callbacks straight through.
     */
    @Composable
    internal fun renderSaveSignInPrompt(
        localeDataProvider: LocaleDataProvider,
        saveSignInInfo: () -> Unit,
        onDismiss: () -> Unit
    ) {
        saveSignInDialog(
            saveSignInInfo = saveSignInInfo,
            onDismiss = onDismiss,
            useMaxWidth = false,
            localeDataProvider
        )
    }
}
