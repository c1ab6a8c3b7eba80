/*
 * Builds a centre-aligned Material3 top app bar. Its navigation slot shows a spinner or a retry
 * icon, and its actions slot shows a close control as text or as a cross icon. TopAppBar passes
 * showBack and showClose to LoadingOrRetry, and passes showMenuContent and showMenu to CloseAction
 * through TopAppBarContent. The title goes through ErrorMessage and is drawn on a single
 * ellipsised line.
 */
package app.webview.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.ErrorText
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.ui.progress.CircularProgress
import uk.co.welnevio.android.R

/**
 * Loading takes precedence, so retryVisible is ignored while loading is true, and when both are
 * false the slot stays empty.
 */
@Composable
@JvmName("LoadingOrRetry")
internal fun LoadingOrRetry(
    loading: Boolean,
    progress: Color,
    retryVisible: Boolean,
    onRetry: () -> Unit,
) {
    if (loading) {
        // The spinner is 24dp inside 16dp of padding and uses the caller's colour.
        CircularProgress(
            Modifier.padding(16.dp).size(24.dp),
            progress,
            2,
        )
    } else if (retryVisible) {
        IconButton(
            onClick = onRetry,
            modifier = Modifier,
            content = ComposableCache.errorRetryContent,
        )
    }
}

/**
 * Nothing is drawn unless showBack is true. showClose then chooses between a tappable close text
 * that reports true and a cross icon button that reports false, so onClose can tell which control
 * was used.
 */
@Composable
internal fun CloseAction(
    showBack: Boolean,
    showClose: Boolean,
    onClose: (Boolean) -> Unit,
) {
    if (showBack) {
        if (showClose) {
            StyledText(
                text = stringResource(R.string.close),
                style = LocalAppTypography.current.action,
                color = LocalAppColors.current.actionText,
                modifier = Modifier.clickable(onClick = { onClose(true) }),
            )
        } else {
            IconButton(
                onClick = { onClose(false) },
                content = ComposableCache.closeButtonContent,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    showBack: Boolean,
    showClose: Boolean,
    showMenu: Boolean = false,
    onBackClick: () -> Unit,
    onCloseClick: (Boolean) -> Unit,
    showMenuContent: Boolean,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.topBarContainer,
    navigationIcon: Color = LocalAppColors.current.topBarNavigationIcon,
    shape: Color = LocalAppColors.current.topBarTitle
) {
    // The shape parameter supplies both the title colour and the spinner colour passed to
    // LoadingOrRetry.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = navigationIcon,
        titleContentColor = shape,
    )
    // Example: with showBack false and showClose true, the retry icon appears and calls
    // onBackClick. With showMenuContent true and showMenu left at its default false, the actions
    // slot shows the cross icon, which calls onCloseClick(false).
    CenterAlignedTopAppBar(
        title = { ErrorMessage(title) },
        modifier = modifier,
        navigationIcon = {
            LoadingOrRetry(
                loading = showBack,
                progress = shape,
                retryVisible = showClose,
                onRetry = onBackClick,
            )
        },
        actions = {
            TopAppBarContent(
                showBack = showMenuContent,
                showClose = showMenu,
                onClose = onCloseClick,
            )
        },
        colors = colors,
    )
}

/**
 * The message passes through ErrorText.of before display, and maxLines 1 with Ellipsis cuts long
 * titles to a single line.
 */
@Composable
internal fun ErrorMessage(
    message: String,
) {
    StyledText(
        text = ErrorText.of(message),
        style = LocalAppTypography.current.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
