/*
 * Holds the fixed slots for the list screen's top bar. showLogScreen puts the "Logs" title in the
 * bar and puts the close icon in the navigation button that collapses. LogTopBarContent uses the
 * back-arrow and delete icons for the back and clear buttons.
 */
package ui.logs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object TopBarIcons {
    val titleContent: @Composable () -> Unit = {
        Text("Logs")
    }

    val actionsContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

    val navigationIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }

    val actionIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, contentDescription = null)
    }
}
