/*
 * Renders a four-character PIN entry screen with Jetpack Compose, backed by a PinViewModel
 * obtained from Koin. PinScreen collects the view model's uiState and shows PinDialogHost only
 * while that state is a PinPrompt. PinDialogHost owns the typed PIN as local state. That state
 * drives the header's filled dots and the delete button's enabled flag. Every change is reported
 * to onComplete, and once the input reaches four characters it is passed to the view model's
 * onPinEntered. The view model's dialog state can also raise a status dialog, and dismissing it
 * triggers onPinReset.
 */
package nextpay.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel
import uk.co.welnevio.android.R
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.text.StyledText
import app.ui.buttons.ClickableText
import app.pin.state.PinState
import app.nextpay.ui.showStatusDialog

/**
 * Places the secondary button and the delete button in one Box, padded 24dp at the sides and 36dp
 * at the bottom. The secondary button takes the Box's default top-start position while the delete
 * button is pinned to the centre end. onPinInput is wired to the secondary button.
 */
@Composable
fun PinContent(modifier: Modifier, pinPrompt: PinState.PinFlow.PinPrompt, enabled: Boolean, onPinInput: () -> Unit, onDeleteClick: () -> Unit) {
    Box(modifier = modifier.fillMaxWidth().padding(24.dp, 0.dp, 24.dp, 36.dp)) {
        PinSecondaryButton(buttonData = pinPrompt.button, buttonAction = onPinInput)
        PinDeleteButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            enabled = enabled,
            onClick = onDeleteClick)
    }
}


/**
 * Stacks a centred title above the dot indicators. Only the length of currentPinInput reaches the
 * indicators, so the typed characters themselves are never drawn.
 */
@Composable
fun PinHeader(modifier: Modifier, titleText: String, currentPinInput: String) {
    Column(modifier = modifier) {
        val messageModifier = Modifier.padding(16.dp, 24.dp, 16.dp, 16.dp).align(Alignment.CenterHorizontally).testTag("NEXT_PAY_PIN_MESSAGE")
        StyledText(titleText, LocalAppTypography.current.title, messageModifier, LocalAppColors.current.textPrimary, textAlign = TextAlign.Center)
        val indicatorsModifier = Modifier.padding(0.dp, 0.dp, 0.dp, 24.dp).align(Alignment.CenterHorizontally).testTag("NEXT_PAY_PIN_INDICATORS")
        PinIndicators(modifier = indicatorsModifier, currentPinLength = currentPinInput.length)
    }
}

@Composable
fun PinIndicators(modifier: Modifier, currentPinLength: Int) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Always draws exactly four 12dp dots. Dot i is filled when i < currentPinLength, so a
        // length of 2 fills dots 0 and 1 and leaves 2 and 3 empty. A length of 0 fills none, and
        // any length of 4 or more fills all four.
        for (i in 0 until 4) {
            val indicatorColor = if (i < currentPinLength) {
                LocalAppColors.current.indicatorFilled
            } else {
                LocalAppColors.current.indicatorEmpty
            }
            Box(modifier = Modifier.size(12.dp).clip(CircleShape).background(indicatorColor))
        }
    }
}

@Composable
fun PinScreen(
    screenData: PinState.PinFlow,
    onBack: () -> Unit,
    onComplete: (String) -> Unit,
    onPinReset: () -> Unit,
    snackbarHostState: SnackbarHostState,
    triggerForgotPinDialog: () -> Unit
) {
    val pinViewModel = koinViewModel<PinViewModel>()
    val uiState by pinViewModel.uiState.collectAsState()

    // Keyed on screenData, so it re-runs only when an unequal screenData arrives. The uiState it
    // passes is the value read in the composition that launched the effect, not a live value.
    LaunchedEffect(screenData) {
        pinViewModel.onScreenDataChanged(screenData, uiState, triggerForgotPinDialog)
    }

    // Only a PinPrompt state gets the PIN UI; every other state shows the loading message instead.
    when (val flow = uiState) {
        is PinState.PinFlow.PinPrompt -> {
            PinDialogHost(
                pinFlow = flow,
                pinDialogStateFlow = pinViewModel.dialogStateFlow,
                onInputSuccess = { pin -> pinViewModel.onPinEntered(pin, snackbarHostState) },
                onBack = onBack,
                onComplete = onComplete,
                onPinReset = onPinReset,
                triggerForgotPinDialog = pinViewModel::triggerForgotPinDialog
            )
        }
        else -> {
            PinContentLoading(stringResource(R.string.nextpay_loading_message))
        }
    }
}

@Composable
fun PinDialogHost(
    pinFlow: PinState.PinFlow.PinPrompt,
    pinDialogStateFlow: StateFlow<PinDialogState>,
    onInputSuccess: suspend (String) -> Unit,
    onBack: () -> Unit,
    onComplete: (String) -> Unit,
    onPinReset: () -> Unit,
    triggerForgotPinDialog: () -> Unit
) {
    // The typed PIN lives in remembered local state rather than the view model. It starts empty
    // and is lost whenever PinDialogHost leaves composition.
    val pinInput = remember { mutableStateOf("") }
    val dialogState by pinDialogStateFlow.collectAsState()

    // The when covers the three PinButton values. None maps to a no-op, although
    // PinSecondaryButton draws nothing for None anyway.
    val handlePinButtonClick = when (pinFlow.button) {
        PinState.PinFlow.PinPrompt.PinButton.Cancel -> onBack
        PinState.PinFlow.PinPrompt.PinButton.ForgotPin -> ({ triggerForgotPinDialog() })
        PinState.PinFlow.PinPrompt.PinButton.None -> ({})
    }

    // A dialog is shown for as long as the dialog flow holds Visible. Dismissing it runs the
    // state's own onDismiss first and then onPinReset.
    when (val state = dialogState) {
        is PinDialogState.Visible -> {
            val dialogType = state.visibilityType
            showStatusDialog(
                dialogType = dialogType,
                onConfirm = state.onConfirm,
                onDismiss = {
                    state.onDismiss()
                    onPinReset()
                }
            )
        }
        else -> { /* No dialog to show */ }
    }

    Scaffold(
        topBar = { PinTopBar(titleRes = pinFlow.titleRes, onBack = onBack) }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            PinHeader(
                modifier = Modifier,
                titleText = stringResource(pinFlow.titleRes),
                currentPinInput = pinInput.value
            )
            PinContent(
                modifier = Modifier,
                pinPrompt = pinFlow,
                enabled = pinInput.value.isNotEmpty(),
                onPinInput = handlePinButtonClick,
                onDeleteClick = { pinInput.value = pinInput.value.dropLast(1) }
            )
        }
        // Keyed on the input string, this effect runs once on first composition with "" and again
        // after every change. Each new run cancels a previous one that may still be suspended
        // inside onInputSuccess. onComplete sees every value. Only an input of exactly four
        // characters, such as "1234", reaches onInputSuccess, while "123" goes only to onComplete.
        LaunchedEffect(pinInput.value) {
            onComplete(pinInput.value)
            if (pinInput.value.length == 4) onInputSuccess(pinInput.value)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PinTopBar(titleRes: Int, onBack: () -> Unit) {
    Column {
        val colors = LocalAppColors.current
        TopAppBar(
            title = { Text(text = stringResource(titleRes)) },
            modifier = Modifier.statusBarsPadding(),
            actions = {
                IconButton(onClick = onBack) {
                    // The close icon calls the same onBack that the Cancel button uses. A null
                    // contentDescription leaves it unlabeled for accessibility services.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            },
            // The bar itself takes no insets; the status bar padding is applied through the modifier
            windowInsets = WindowInsets(0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colors.topBarContainer,
                navigationIconContentColor = colors.topBarNavigationIcon,
                titleContentColor = colors.topBarTitle,
                actionIconContentColor = colors.topBarActionIcon
            )
        )
        // Draws a full-width divider in the palette's divider colour directly under the bar,
        // inside the same Column.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = colors.divider)
    }
}

@Composable
fun PinSecondaryButton(buttonData: PinState.PinFlow.PinPrompt.PinButton, buttonAction: () -> Unit) {
    // For None the function returns before composing anything, so no label resource is looked up
    // and no test tag appears.
    if (buttonData == PinState.PinFlow.PinPrompt.PinButton.None) return

    val labelText = stringResource(buttonData.getButtonText())

    ClickableText(
        modifier = Modifier.testTag("NEXT_PAY_PIN_SECONDARY_BUTTON"),
        text = labelText,
        textDecoration = TextDecoration.Underline,
        textStyle = LocalAppTypography.current.button,
        textAlign = TextAlign.End,
        onClick = buttonAction
    )
}

/**
 * The label is a fixed literal rather than a string resource. Its enabled flag comes from
 * PinContent, and its test tag identifies it in UI tests.
 */
@Composable
fun PinDeleteButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    ClickableText(
        modifier = modifier.testTag("NEXT_PAY_PIN_DELETE_BUTTON"),
        text = "Delete",
        enabled = enabled,
        textDecoration = TextDecoration.Underline,
        textStyle = LocalAppTypography.current.button,
        textAlign = TextAlign.Center,
        onClick = onClick
    )
}
