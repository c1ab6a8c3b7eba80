package app.pay

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The app bar's pay button (the NextPay account); the store shell's launchNextPay runs on click. */
@Composable
fun PayButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.testTag("tp_appbar_pay")) { Text("Pay") }
}
