/*
 * Edits a string held in state the caller owns. Typing changes that state at once, so the caller
 * can watch edits as they happen, while the callback runs only when the user commits with the Done
 * bar. The caller decides what a committed value means.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

/**
 * Single-line text field bound to [valueState]; the button below hands the current text
 * to [onValueChange].
 */
@Composable
internal fun ConfigTextFieldContent(
    paddingValues: PaddingValues,
    onValueChange: (String) -> Unit,
    valueState: MutableState<String>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Each keystroke writes straight into valueState. Nothing here trims or checks the text,
        // so an empty string reaches onValueChange unchanged.
        TextField(
            value = valueState.value,
            onValueChange = { value -> valueState.value = value },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textStyle = MaterialTheme.typography.titleMedium,
            singleLine = true
        )
        // The click lambda reads valueState.value when tapped, not when composed, so it always
        // commits the most recently typed text.
        BackButtonBar(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape),
            onClick = { onValueChange(valueState.value) }
        )
    }
}
