/*
 * Supplies two composables for the kind-selection sheet. One hosts sheetBody inside HostedContent
 * and logs the Koin scope id; the other lays out a divider, the option list and a bottom confirm
 * button. Both share the selectedTab state, and confirming goes through ConfirmSelection with
 * onKind.
 */
package app.alreza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.host.ScreenHost
import app.host.compose.HostedContent
import app.logging.AppLogger
import app.ui.buttons.ConfirmButton
import app.ui.options.ConfirmSelection
import app.ui.options.OptionList
import app.ui.options.SelectedStateUpdate
import org.koin.compose.LocalKoinScope

/**
 * The hide callback comes from whoever shows the sheet and is handed on to sheetBody, together
 * with the same selectedTab and onKind.
 */
internal fun alreZaSheet(
    host: ScreenHost,
    onKind: (String) -> Unit,
    selectedTab: MutableState<Boolean?>,
): @Composable (() -> Unit) -> Unit = { hideSheet ->
    // Records which Koin scope the sheet is hosted in.
    val koinScope = LocalKoinScope.current
    AppLogger.tag("koinScope")
    AppLogger.debug(koinScope.id)
    HostedContent(host, sheetBody(selectedTab, hideSheet, onKind))
}

/**
 * colors is passed unchanged to OptionList as its options, and paddingValues insets the column
 * inside a white rectangular background.
 */
internal fun alreZaSheetContent(
    colors: List<ChildToggle>,
    onKind: (String) -> Unit,
    selectedTab: MutableState<Boolean?>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .padding(paddingValues),
    ) {
        HorizontalDivider(Modifier, 1.dp, MaterialTheme.colorScheme.outlineVariant)
        // selectedTab is tri-state: null and false both render as not selected, and only true
        // marks the option list as selected.
        val isSelected = selectedTab.value == true
        // remember has no key, so the SelectedStateUpdate built on first composition stays tied to
        // the selectedTab passed at that time.
        val onSelectionChange = remember { SelectedStateUpdate(selectedTab) }
        OptionList(colors, isSelected, onSelectionChange)
        // The weighted spacer takes all leftover height, which pushes the confirm button to the
        // bottom of the column.
        Spacer(Modifier.weight(1f))
        // Keyed on onKind, so a new callback rebuilds ConfirmSelection, while a changed
        // selectedTab alone does not.
        val onConfirm = remember(onKind) { ConfirmSelection(0, onKind, selectedTab) }
        ConfirmButton(Modifier.fillMaxWidth(), onConfirm)
    }
}
