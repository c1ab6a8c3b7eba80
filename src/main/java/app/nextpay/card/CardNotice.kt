/*
 * Fills the available space with a plain text message, or draws nothing when the message is null.
 */
package app.nextpay.card

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun CardNotice(message: String?) {
    if (message != null) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Text(text = message)
        }
    }
}
