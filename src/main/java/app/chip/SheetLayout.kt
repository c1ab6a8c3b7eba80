/*
 * Hosts screen content together with a sheet that the content opens and closes through callbacks.
 * Large screens get a side sheet, and other screens get a modal bottom sheet, as do large screens
 * when the bottom sheet is forced. SheetLayout delegates to SheetLayoutWithOptions, which reads
 * orientation and screen size and passes them to SheetLayoutImpl. SheetLayoutImpl keeps one
 * visible flag and one bottom-sheet state and hands the content its layout flags plus show and
 * dismiss lambdas. It also provides the configuration and device info again inside the sheet.
 */
package app.chip

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import app.device.LocalDeviceInfo
import app.screen.isLargeScreen
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import kotlinx.coroutines.launch

@Composable
fun SheetLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Supplies an empty sheet and ignores all four content arguments, so only the content is drawn
    // and nothing ever opens the sheet.
    SheetLayoutWithOptions(
        modifier = modifier,
        sheetContent = {},
        content = { _, _, _, _ -> content() }
    )
}

@Composable
@JvmName("SheetLayoutWithOptions")
fun SheetLayoutWithOptions(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    sheetContent: @Composable () -> Unit,
    backgroundColor: Color = LocalThemeColors.current.surface,
    showDragHandle: Boolean = true,
    forceBottomSheet: Boolean = false,
    content: @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val largeScreen = isLargeScreen()
    SheetLayoutImpl(
        modifier = modifier,
        isLargeScreen = largeScreen,
        isLandscape = isLandscape,
        sheetContent = sheetContent,
        backgroundColor = backgroundColor,
        onDismiss = onDismiss,
        content = content,
        showDragHandle = showDragHandle,
        forceBottomSheet = forceBottomSheet
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("SheetLayoutImpl")
fun SheetLayoutImpl(
    modifier: Modifier,
    isLargeScreen: Boolean,
    isLandscape: Boolean,
    sheetContent: @Composable () -> Unit,
    backgroundColor: Color,
    onDismiss: () -> Unit,
    content: @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit,
    showDragHandle: Boolean,
    forceBottomSheet: Boolean
) {
    // The single flag deciding whether either sheet is shown; it starts false, so nothing appears
    // until showSheet runs.
    val visibleState = remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes show() go straight to fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Hides first, then clears the flag and calls the caller's onDismiss once the hide coroutine
    // ends. invokeOnCompletion also runs if that coroutine is cancelled, so the flag is still
    // reset in that case.
    val dismiss: () -> Unit = {
        scope.launch { hideSheet(sheetState) }.invokeOnCompletion {
            visibleState.value = false
            onDismiss()
        }
    }

    // Read here and provided again inside the sheet, so sheet content sees this layout's
    // configuration value.
    val configuration = LocalConfiguration.current
    Box(modifier = modifier) {
        // Sets the flag so the sheet is composed, then launches show(), which matters only for the
        // modal path where ModalSheet also calls it on entry.
        val showSheet: () -> Unit = {
            visibleState.value = true
            scope.launch { sheetState.show() }
        }
        // Content receives the large-screen flag, the landscape flag, the show lambda and the
        // dismiss lambda, in that order, and is drawn beneath the sheet.
        content(isLargeScreen, isLandscape, showSheet, dismiss)

        val deviceInfo = LocalDeviceInfo.current
        // Large screens show a side sheet unless a bottom sheet is forced
        if (isLargeScreen && !forceBottomSheet) {
            // Both branches share dismiss, so closing either kind of sheet clears visibleState and
            // then calls onDismiss.
            SideSheet(
                modifier = Modifier.semantics { isTraversalGroup = true },
                visible = visibleState.value,
                onDismiss = dismiss,
                layoutDirection = LocalLayoutDirection.current,
                isLandscape = isLandscape,
                backgroundColor = backgroundColor,
                content = {
                    CompositionLocalProvider(
                        LocalConfiguration provides configuration,
                        LocalDeviceInfo provides deviceInfo
                    ) {
                        sheetContent()
                    }
                }
            )
        } else {
            // visible comes from visibleState, so the modal sheet leaves composition only after
            // dismiss has finished the hide and cleared the flag.
            ModalSheet(
                visible = visibleState.value,
                sheetState = sheetState,
                content = {
                    CompositionLocalProvider(
                        LocalConfiguration provides configuration,
                        LocalDeviceInfo provides deviceInfo
                    ) {
                        sheetContent()
                    }
                },
                onDismiss = dismiss,
                backgroundColor = backgroundColor,
                showDragHandle = showDragHandle
            )
        }
    }
}
