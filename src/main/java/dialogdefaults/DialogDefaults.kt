package dialogdefaults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Whether a tap outside a dialog closes it: it does. */
@Composable
fun rememberDismissOnClickOutside(): Boolean = remember { true }
