/*
 * Renders a TopBar whose navigation click forwards to the activity's back-press dispatcher,
 * optionally putting a SheetHeader in the navigation icon slot.
 */
package app.ui.components2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.sheet.SheetHeader
import app.ui.buttons.TopBar

object BackHandledScaffold {
    @Composable
    fun render(modifier: Modifier = Modifier,
               backgroundColor: Color,
               contentColor: Color,
               title: String,
               isAlternateSheetHeader: Boolean = false,
               alternateSheetHeaderTitle: String? = null,
               onAlternateSheetHeaderClose: () -> Unit = {}
    ) {
        // Null when no dispatcher owner is provided, and then the navigation click does nothing.
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

        // Outside alternate mode the icon slot stays empty, but the back-press click handler is
        // still passed; onAlternateSheetHeaderClose is wired only to the SheetHeader's own close.
        TopBar(
            modifier = modifier,
            title = title,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            navigationIcon = {
                if (isAlternateSheetHeader) SheetHeader(
                    title = alternateSheetHeaderTitle.orEmpty(),
                    onClose = onAlternateSheetHeaderClose
                )
            },
            onNavigationIconClicked = {
                onBackPressedDispatcher?.onBackPressed()
            }
        )
    }
}
