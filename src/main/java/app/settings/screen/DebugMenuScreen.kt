/*
 * Puts the debug menu together by passing kg_2.a a top bar object and a content object built from
 * the caller's state and callbacks.
 */
package app.settings.screen

import androidx.compose.runtime.Composable
import app.debugconsole.ApiEnvironmentState
import app.debugconsole.LaunchDarklyConfig
import app.slider.kg_2
import androidx.compose.ui.Modifier

@Composable
fun DebugMenuContent(
    modifier: Modifier,
    environmentsUiState: ApiEnvironmentState,
    launchDarklyConfigUiState: LaunchDarklyConfig,
    title: String,
    onBackClicked: () -> Unit,
    collapse: () -> Unit,
    onCountryChanged: (String) -> Unit,
    onLaunchDarklyChanged: (LaunchDarklyState) -> Unit,
    onCountrySourceChanged: (CountryState) -> Unit,
    onMiscChanged: (MiscState) -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    isEnabled: Boolean,
    onRetry: () -> Unit,
) {
    // onBackClicked and collapse go only to the top bar. onBack is a separate callback handed to
    // the content. Every remaining parameter except modifier, title included, goes to
    // SettingsContentLambda.
    kg_2.a(
        modifier = modifier,
        topBar = BackAndCollapseLambda(onBackClicked, collapse),
        content = SettingsContentLambda(
            onBack = onBack,
            environmentsUiState = environmentsUiState,
            onCountryChanged = onCountryChanged,
            launchDarklyConfigUiState = launchDarklyConfigUiState,
            onLaunchDarklyChanged = onLaunchDarklyChanged,
            onCountrySourceChanged = onCountrySourceChanged,
            onMiscChanged = onMiscChanged,
            isEnabled = isEnabled,
            onRetry = onRetry,
            title = title,
            onDismiss = onDismiss,
        ),
    )
}
