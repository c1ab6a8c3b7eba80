package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * The screen picker's top bar: it is handed only the console's collapse, its one action, on the
 * right.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenSelectorTopBar(collapse: () -> Unit) {
    CenterAlignedTopAppBar(
        title = {},
        actions = { IconButton(onClick = collapse) { Icon(Icons.Filled.Close, "Collapse") } },
    )
}
