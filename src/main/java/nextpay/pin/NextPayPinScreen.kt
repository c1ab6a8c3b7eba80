package nextpay.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.NumberPad
import app.nextpay.ui.showStatusDialog
import app.pin.state.PinState
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import org.koin.androidx.compose.koinViewModel
import uk.co.welnevio.android.R

/**
 * The NextPay PIN prompt that [PinViewModel] holds (sign-in when a PIN is stored, else setup):
 * its title and text, four indicators, and the number pad, whose fourth digit submits the PIN
 * (PinSubmitHandler). [onResult] gets the step that finished (PinEntry, PinSetup or PinChange);
 * the close button and a Cancel prompt call [onBack].
 */
@Composable
fun NextPayPinScreen(onResult: (PinState.PinFlow) -> Unit, onBack: () -> Unit) {
    val viewModel = koinViewModel<PinViewModel>()
    val prompt by viewModel.uiStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val pinInput = remember { mutableStateOf("") }
    // The view model's dialog (the expired PIN after five wrong entries) over the prompt.
    val dialog by viewModel.dialogStateFlow.collectAsState()
    (dialog as? PinDialogState.Visible)?.let { showStatusDialog(it.visibilityType, onDismissRequest = it.onDismiss, onResponse = it.onConfirm) }
    Column(Modifier.fillMaxSize().testTag("NEXT_PAY_PIN_SCREEN"), horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.End)) {
            Icon(Icons.Filled.Close, stringResource(R.string.nextpay_cancel_button_text))
        }
        val current = prompt
        if (current !is PinState.PinFlow.PinPrompt) {
            CircularProgressIndicator()
            return@Column
        }
        Text(stringResource(current.titleRes), Modifier.padding(16.dp).testTag("NEXT_PAY_PIN_TITLE"))
        Text(stringResource(current.bodyRes), Modifier.padding(bottom = 24.dp).testTag("NEXT_PAY_PIN_MESSAGE"))
        Row(Modifier.padding(bottom = 24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            for (i in 0 until 4) {
                val colour = if (i < pinInput.value.length) LocalAppColors.current.buttonContainer else LocalAppColors.current.borderColor
                Box(Modifier.size(12.dp).background(colour, CircleShape))
            }
        }
        NumberPad(Modifier, PinDigitHandler(PinSubmitHandler(viewModel, snackbarHostState), { onResult(it as PinState.PinFlow) }, pinInput))
    }
}
