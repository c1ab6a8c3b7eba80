/*
 * Holds the icons shared by the size sheet header: a back arrow that is auto-mirrored for
 * right-to-left layouts, and a close cross, both without content descriptions.
 */
package app.size

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SizeSlots {
  val sheetContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
  }
  val closeIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
  }
}
