package app.epin3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.action.EPinViewModel
import app.action.EPinViewModel.EPinState
import app.components.RemoteImage
import app.text.StyledText
import app.theme.ThemeUtils
import app.ui.buttons.Button
import org.koin.compose.viewmodel.koinViewModel
import uk.co.welnevio.android.R

/**
 * The promo code / e-PIN screen: the view model's state, with its handlers for typing, the full
 * terms, the submit button and the retry snackbar.
 */
@Composable
fun EpinScreen(viewModel: EPinViewModel = koinViewModel()) {
  val uiState by viewModel.uiState.collectAsState()
  EpinContent(
    uiState,
    viewModel::onTextChanged,
    viewModel::onFullTermsAndConditionsClicked,
    viewModel::onButtonClicked,
    viewModel.regionCode,
    viewModel::showSnackbar,
  )
}

/**
 * The banner image (when [regionCode], its URL, is given), title and subtitle of [uiState], the code field (until
 * the code is applied), the button and the terms link. A network error offers the code again
 * through [showSnackbar].
 */
@Composable
fun EpinContent(
  uiState: EPinState,
  onTextChanged: () -> Unit,
  onClickTermsAndConditions: () -> Unit,
  onButtonClicked: (String) -> Unit,
  regionCode: String?,
  showSnackbar: (String, String, String) -> Unit,
) {
  val text = remember { mutableStateOf("") }
  val networkError = stringResource(R.string.epin_network_error)
  val retry = stringResource(R.string.try_again_text)
  LaunchedEffect(uiState) {
    if (uiState is EPinState.Error && uiState.isNetworkError) showSnackbar(text.value, networkError, retry)
  }
  Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("EPIN_SCREEN")) {
    regionCode?.let { EpinImage(it) }
    StyledText(stringResource(uiState.titleResId), ThemeUtils.LocalSpacing.current.globalH3)
    Spacer(Modifier.height(8.dp))
    StyledText(stringResource(uiState.subtitleResId), ThemeUtils.LocalSpacing.current.globalBody1)
    Spacer(Modifier.height(16.dp))
    if (uiState != EPinState.Success) StatusSection(uiState, text.value, TermsInputHandler(onTextChanged, text))
    Spacer(Modifier.height(16.dp))
    SubmitButton(uiState) { onButtonClicked(text.value) }
    TermsAndConditions(uiState, onClickTermsAndConditions)
  }
}

/** The code field; a validation or server error shows under it. */
@Composable
fun StatusSection(uiState: EPinState, text: String, onTextChanged: (String) -> Unit) {
  val error = when {
    uiState !is EPinState.Error || uiState.isNetworkError -> null
    uiState.isValidationError -> stringResource(R.string.epin_error)
    else -> uiState.errorMessage
  }
  OutlinedTextField(
    value = text,
    onValueChange = onTextChanged,
    modifier = Modifier.fillMaxWidth().testTag("EPIN_CODE_FIELD"),
    enabled = uiState != EPinState.Loading,
    singleLine = true,
    isError = error != null,
    supportingText = error?.let { { Text(it, Modifier.testTag("EPIN_ERROR")) } },
  )
}

/** The state's button; a spinner stands in for it while the code is sent. */
@Composable
fun SubmitButton(uiState: EPinState, onClick: () -> Unit) {
  if (uiState == EPinState.Loading) {
    CircularProgressIndicator(Modifier.testTag("EPIN_LOADING"))
  } else {
    Button(Modifier.fillMaxWidth().testTag("EPIN_BUTTON"), stringResource(uiState.buttonTextResId), onClick = onClick)
  }
}

/** The link to the full terms and conditions, shown until the code is applied. */
@Composable
fun TermsAndConditions(uiState: EPinState, onClick: () -> Unit) {
  if (uiState == EPinState.Success) return
  StyledText(
    stringResource(R.string.epin_terms),
    ThemeUtils.LocalSpacing.current.globalBody2,
    Modifier.padding(vertical = 16.dp).clickable(onClick = onClick).testTag("EPIN_TERMS"),
    textDecoration = TextDecoration.Underline,
  )
}

/** The banner image at [url], full width. */
@Composable
fun EpinImage(url: String) {
  RemoteImage(url, null, "epin banner", Modifier.fillMaxWidth().padding(bottom = 16.dp))
}
