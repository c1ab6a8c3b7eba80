/*
 * Holds a reusable composable lambda that draws the default Close icon, with "Close" as its
 * accessibility label.
 */
package app.compose2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val closeIconContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
}
