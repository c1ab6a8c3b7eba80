/*
 * Holds the fixed top-bar slots for the detail screen: a "Log" title, a back-arrow icon and a
 * close icon, none with a content description.
 */
package ui.logs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object LogComposables {
    val headerContent: @Composable () -> Unit = {
        Text("Log")
    }

    /**
     * screenContent uses this back arrow inside the navigation button that calls onBackClicked.
     */
    val footerContent: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }

    val spacerContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
