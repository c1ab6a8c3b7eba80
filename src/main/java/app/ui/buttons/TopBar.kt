@file:JvmName("TopBarKt")
@file:JvmMultifileClass

package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

/**
 * A screen's top bar: the title, a navigation icon (the back arrow unless one is given) whose
 * click goes to onNavigationIconClicked (onBackClick unless given), and the actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    backgroundColor: Color = LocalThemeColors.current.topBarBackground,
    contentColor: Color = LocalThemeColors.current.topBarContent,
    navigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
    actions: @Composable RowScope.() -> Unit = {},
    onBackClick: () -> Unit = {},
    onNavigationIconClicked: () -> Unit = onBackClick,
) = TopAppBar(
    title = { Text(text = title, maxLines = 1) },
    modifier = modifier,
    navigationIcon = { IconButton(onClick = onNavigationIconClicked) { navigationIcon() } },
    actions = actions,
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = backgroundColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor,
    ),
)
