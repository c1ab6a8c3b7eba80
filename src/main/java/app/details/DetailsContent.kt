/*
 * Renders the body of the network request details screen from one snapshot of the UI state,
 * showing a centered spinner, an error message, a placeholder text, or the action buttons. The
 * when branches are checked in order, so an error hides the placeholder and the placeholder hides
 * the buttons. The copy callbacks for headers and response body are built here from the clipboard
 * and handed to ActionButtons.
 */
package app.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState

@Composable
fun NetworkRequestDetailsContent(
    paddingValues: PaddingValues,
    model: NetworkRequestDetailsViewModel,
    state: MutableState<NetworkRequestDetailsUiState>
) {
    val uiState = state.value
    when {
        // The spinner shows only while the initial load belongs to the entry the model holds. If
        // the ids differ, the check falls through to the error branch or the placeholder branch.
        uiState.isLoadingInitial && uiState.logEntryId == model.logEntryId -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        uiState.error != null -> {
            val errorText = uiState.error!!
            val errorMod = Modifier.padding(paddingValues).padding(16.dp)
            Text(text = errorText, modifier = errorMod)
        }

        // A blank url also counts as unavailable, even when loading has finished and no error is
        // set.
        uiState.isLoadingInitial || state.value.url.isBlank() -> {
            val content = "Loading details or details unavailable..."
            val placeholderMod = Modifier.padding(paddingValues).padding(16.dp)
            Text(text = content, modifier = placeholderMod)
        }

        else -> {
            val clipboardManager = LocalClipboardManager.current
            // Headers are copied one per line as "key: v1, v2", the response as its raw body.
            val headersText = uiState.rawResponseHeaders.orEmpty().entries
                .joinToString("\n") { "${it.key}: ${it.value.joinToString(", ")}" }
            // For headers {Accept: [a, b], Host: [x]} this copies "Accept: a, b\nHost: x". A null
            // header map copies an empty string.
            val localHandleCopyHeaders = { clipboardManager.setText(AnnotatedString(headersText)) }
            // A null body copies an empty string.
            val localHandleCopyResponse = { clipboardManager.setText(AnnotatedString(uiState.rawResponseBody ?: "")) }
            ActionButtons(
                paddingValues = paddingValues,
                state = state.value,
                onCopyHeaders = localHandleCopyHeaders,
                onCopyResponse = localHandleCopyResponse
            )
        }
    }
}
