/*
 * Provides two top-bar pieces. BackNavigationIcon sends its click to the back dispatcher of the
 * nearest dispatcher owner. TitleBar is a Material 3 top app bar with a title, a back button wired
 * to a caller-supplied callback, and an actions slot. TitleBar's default colors, and always its
 * icon colors, come from the theme palette read through a composition local.
 */
@file:JvmName("TopBarKt")
@file:JvmMultifileClass

package app.ui.buttons

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

// --- BackNavigationIcon composable ---
@Composable
fun BackNavigationIcon(
    modifier: Modifier = Modifier
) {
    // Can be null when no dispatcher owner is provided in this composition.
    val context = LocalOnBackPressedDispatcherOwner.current
    val backDispatcher = context?.onBackPressedDispatcher

    // The click lambda is kept across recompositions and rebuilt only when the dispatcher instance
    // changes.
    val onClick = remember<() -> Unit>(backDispatcher) {
        {
            // With no dispatcher, the click does nothing.
            backDispatcher?.onBackPressed()
        }
    }

    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }
}

// --- TitleBar composable ---
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("TitleBar")
fun TitleBar(
    modifier: Modifier = Modifier,
    title: String,
    titleMaxLines: Int = 1,
    backgroundColor: Color = LocalThemeColors.current.topBarBackground,
    contentColor: Color = LocalThemeColors.current.topBarContent,
    content: @Composable () -> Unit = {},
    onBackPressed: () -> Unit
) {
    // This back button ignores the dispatcher and only calls onBackPressed. Navigation and action
    // icon colors always come from topBarIcon and cannot be overridden by parameters.
    TopAppBar(
        title = {
            Text(
                text = title,
                maxLines = titleMaxLines
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = { content() },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            navigationIconContentColor = LocalThemeColors.current.topBarIcon,
            titleContentColor = contentColor,
            actionIconContentColor = LocalThemeColors.current.topBarIcon
        )
    )
}
