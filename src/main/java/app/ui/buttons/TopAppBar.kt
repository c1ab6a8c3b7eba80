package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.theme.ThemeUtils.LocalPalette

/** The store's app bar: [title] (the brand's logo) at the start, [actions] at the end, on [colour], both in the top bar's content colours. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    modifier: Modifier,
    onBackClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    title: @Composable () -> Unit,
    colour: Color,
) = androidx.compose.material3.TopAppBar(
    title = title,
    modifier = modifier.testTag("tp_appbar"),
    actions = actions,
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = colour, titleContentColor = LocalPalette.current.topBarTitle, actionIconContentColor = LocalPalette.current.topBarIcon,
    ),
)
