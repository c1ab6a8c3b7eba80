/*
 * Shows the app settings screen: biometric and keep-me-logged-in switches, an optional PIN-change
 * button and a sign-out action with a confirmation dialog. SettingsScreen collects the view
 * model's flows into Compose state and passes plain values and method references to
 * SettingsContent, which keeps only the dialog's visibility flag. Toggling a switch calls the view
 * model, and the switch moves once the view model emits a new state. Signing out takes two steps:
 * the text button raises the flag, and ConfirmDialog's confirm button hides the dialog and then
 * calls onSignOut.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.settings.viewmodel.AppSettingsViewModel
import app.text.Text
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import org.koin.androidx.compose.koinViewModel
import uk.co.welnevio.android.R

@Composable
fun SettingsScreen(
    onBackSelected: (() -> Unit)? = null, onCloseSelected: () -> Unit,
    viewModel: AppSettingsViewModel = koinViewModel()
) {
    // Called without an initial value, so stateFlow must be a StateFlow, and its current value is
    // shown on the first frame; the other three flows show false until their first emission.
    val uiState by viewModel.stateFlow.collectAsState()
    val loading by viewModel.loadingState.collectAsState(false)
    // Both the logged-in value and the dark-theme value must be true before the PIN-change button
    // appears.
    val showAccept by viewModel.loggedInFlow.collectAsState(false)
    val useDarkTheme by viewModel.darkThemeFlow.collectAsState(false)
    SettingsContent(
        useDarkTheme = useDarkTheme,
        biometricOn = uiState.isBiometricAuthenticationOn,
        keepMeOn = uiState.isKeepMeLoggedInOn,
        loading = loading,
        onBackSelected = onBackSelected, onCloseSelected = onCloseSelected,
        onBiometricChanged = viewModel::onBiometricSettingChanged,
        onKeepMeChanged      = viewModel::onKeepMeLoggedInSettingChanged,
        showAccept = showAccept,
        onPinChange = viewModel::navigateToNextPayChangePin,
        onSignOut = viewModel::onSignOutButtonClicked,
        keepMeActive = uiState.isKeepMeLoggedInActive
    )
}

@Composable
fun SettingsContent(
    useDarkTheme: Boolean,
    biometricOn: Boolean,
    keepMeOn: Boolean,
    loading: Boolean,
    onBackSelected: (() -> Unit)?, onCloseSelected: () -> Unit,
    onBiometricChanged: (Boolean) -> Unit,
    onKeepMeChanged: (Boolean) -> Unit,
    showAccept: Boolean,
    onPinChange: () -> Unit,
    onSignOut: () -> Unit,
    keepMeActive: Boolean
) {
    // remember keeps the flag across recompositions but not across configuration changes or
    // leaving the composition.
    var showSignOutDialog by remember {
        mutableStateOf(false)
    }
    // fillMaxHeight(0.9f) takes 90% of the height offered by the parent, and the test tag lets UI
    // tests find the screen.
    Scaffold(
        modifier = Modifier.fillMaxHeight(0.9f).testTag("APP_SETTINGS_SCREEN"),
        topBar = {
            SettingsHeader(
                onBackSelected = onBackSelected,
                onCloseSelected = onCloseSelected
            )
        },
        containerColor = LocalAppColors.current.backgroundPrimary
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The switch is disabled unless keep-me-logged-in is active. It shows whatever the
            // caller passes, so a tap only sends the requested value; it stays unchanged if the
            // view model does not update isBiometricAuthenticationOn.
            Switch(checked = biometricOn, onCheckedChange = onBiometricChanged, enabled = keepMeActive)
            Switch(checked = keepMeOn, onCheckedChange = onKeepMeChanged)
            if (useDarkTheme && showAccept) {
                IconButton(onClick = onPinChange) {
                    Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                }
            }
            // While loading, the sign-out button leaves the composition, so no new dialog can be
            // opened. A dialog that is already open stays, because its flag is separate.
            if (!loading) {
                TextButton(onClick = { showSignOutDialog = true }) {
                    Text(
                        text = stringResource(R.string.settings_menu_app_settings_sign_out),
                        style = LocalAppTypography.current.titleText
                    )
                }
            }
        }
    }
    // The dialog is composed beside the Scaffold, not inside the Column, so it does not depend on
    // the Scaffold's layout.
    if (showSignOutDialog) {
        ConfirmDialog(
            onConfirm = onSignOut,
            onDismiss = {
                showSignOutDialog = false
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsHeader(
    onBackSelected: (() -> Unit)?,
    onCloseSelected: () -> Unit,
) {
    Column {
        // The zero window insets stop the bar from adding its own status-bar padding, so the bar
        // sits directly at the top of whatever holds this screen.
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.settings_menu_app_settings))
            },
            navigationIcon = {
                if (onBackSelected != null) {
                    // The back arrow appears only when a callback is supplied; SettingsScreen's
                    // default of null leaves the navigation slot empty.
                    IconButton(onClick = onBackSelected) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            },
            actions = {
                IconButton(onClick = onCloseSelected) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = LocalAppColors.current.backgroundPrimary,
                scrolledContainerColor = LocalAppColors.current.backgroundSecondary,
                navigationIconContentColor = LocalAppColors.current.iconPrimary
            )
        )
        // The full-width divider sits under the bar, inside the same Column, and scrolls with
        // nothing.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.divider
        )
    }
}

@Composable
fun ConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // A back press or a tap outside the dialog only hides it. The colours are fixed to white and
    // black, so the dialog ignores the app palette.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            // Close the dialog before signing out
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) {
                Text(text = stringResource(R.string.settings_menu_app_settings_sign_out))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // The Cancel label comes from the platform's own string resources, not from the
                // app's.
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(
                text = stringResource(R.string.settings_menu_app_settings_sign_out),
                style = LocalAppTypography.current.titleText
            )
        },
        text = {
            Text(
                text = stringResource(R.string.settings_menu_app_settings_sign_out_dialog_text),
                style = LocalAppTypography.current.bodyText
            )
        },
        containerColor = Color.White,
        iconContentColor = Color.Black,
        titleContentColor = Color.Black,
        textContentColor = Color.Black
    )
}
