package app.barcode2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.components.SecondaryButton
import uk.co.welnevio.android.R

/**
 * The manual entry sheet: the barcode number field and its submit button. A number that
 * [onValidate] refuses marks the field in error and is not submitted; a valid one is handed to
 * [onNumberChange] and then submitted. [isEnabled] (a right-to-left language) aligns the number to the end.
 */
@Composable
fun ManualEntryContent(
    modifier: Modifier,
    onNumberChange: (String) -> Unit,
    onValidate: (String) -> Boolean,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
    isEnabled: Boolean
) {
    val currentInput = remember { mutableStateOf("") }
    val shouldShowError = remember { mutableStateOf(false) }
    val submit = KeyboardSubmitAction(onValidate, null, onNumberChange, onSubmit, {}, currentInput, shouldShowError)
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(
            value = currentInput.value,
            onValueChange = BarcodeInputHandler(currentInput, shouldShowError),
            modifier = Modifier.fillMaxWidth().testTag("barcode_number_field"),
            isError = shouldShowError.value,
            singleLine = true,
            textStyle = TextStyle(textAlign = if (isEnabled) TextAlign.End else TextAlign.Start),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = submit),
        )
        SecondaryButton(
            text = stringResource(R.string.barcode_scanner_manual_entry_sheet_title),
            onClick = { submit(object : androidx.compose.foundation.text.KeyboardActionScope { override fun defaultKeyboardAction(imeAction: ImeAction) {} }) },
            modifier = Modifier.height(44.dp).fillMaxWidth().testTag("submit_barcode_number"),
        )
    }
}
