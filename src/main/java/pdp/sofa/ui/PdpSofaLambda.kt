/*
 * Provides one composable callable whose behaviour is picked by the variant number. The
 * constructor values and the call-time argument are untyped and cast per variant. Variant 0
 * expects a SofaSheetState, a PdpSofaViewModel and a hide lambda. Other variants expect a content
 * composable, a HeroNavItem and PaddingValues. Wrong types throw ClassCastException at the casts.
 * Function-type casts can only check the erased function class, so a lambda of the wrong shape
 * fails only when it is called.
 */
package pdp.sofa.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import mapping.mapSheetContent
import navigation3.HeroNavItem
import pdp.sofa.state.SofaSheetState
import app.theme.ThemeUtils
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import ui.events.ViewModelAction
import ui.sheet.SofaInfoSheet
import ui.window.isTabletLayout

class PdpSofaLambda(private val variant: Int, private val primary: Any?, private val secondary: Any?) {
    // Variant 0 renders the sofa info sheet; any other variant renders padded screen content.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                // The casts run on every recomposition of variant 0, so wrong constructor values
                // fail as soon as this variant is composed.
                val sheetState = primary as SofaSheetState
                val model = secondary as PdpSofaViewModel
                val hideSheet = argument as () -> Unit
                val sheet = sheetState.sheet
                // A null sheet draws nothing, and hideSheet is never called here.
                if (sheet != null) {
                    val isTablet = isTabletLayout()
                    // On non-tablet layouts the sheet is capped at 90% of the available height. On
                    // tablets no height limit is added.
                    val modifier = if (!isTablet) Modifier.fillMaxHeight(0.9f) else Modifier
                    val title = sheet.title
                    // Keyed on model, so the same action object is reused across recompositions
                    // until a different view model is passed.
                    val onEvent = remember(model) { ViewModelAction(model, 1) }
                    SofaInfoSheet(modifier, title, hideSheet, onEvent, mapSheetContent(sheet.content))
                }
            }
            else -> {
                val content = primary as @Composable (HeroNavItem) -> Unit
                val item = secondary as HeroNavItem
                val paddingValues = argument as PaddingValues
                // Only the bottom value of the argument padding is kept. Its top, start and end
                // values are discarded.
                val bottomInsets = WindowInsets(bottom = paddingValues.calculateBottomPadding())
                // union takes the larger value per side. For example, a safe-gesture bottom of
                // 24dp, an IME bottom of 300dp and a padding bottom of 56dp give 300dp of bottom
                // padding. With the keyboard closed, the same values give 56dp.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .background(ThemeUtils.LocalColors.current.background, RectangleShape)
                        .windowInsetsPadding(
                            WindowInsets.safeGestures
                                .union(WindowInsets.ime.only(WindowInsetsSides.Bottom))
                                .union(bottomInsets)
                        )
                ) {
                    content(item)
                }
            }
        }
    }
}
