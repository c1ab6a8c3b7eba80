package app.debugconsole.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The console screens' top bar: back on the left, collapsing the console on the right, in the
 * console's grey like its other bars.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugTopBar(onBackClicked: () -> Unit, collapse: () -> Unit) {
    CenterAlignedTopAppBar(
        title = {},
        navigationIcon = { IconButton(onClick = onBackClicked) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
        actions = { IconButton(onClick = collapse) { Icon(Icons.Filled.Close, "Collapse") } },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.LightGray,
            navigationIconContentColor = Color.DarkGray,
            titleContentColor = Color.DarkGray,
            actionIconContentColor = Color.DarkGray
        )
    )
}
