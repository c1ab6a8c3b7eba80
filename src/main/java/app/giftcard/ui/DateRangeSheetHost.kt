/*
 * Bundles everything a date-range sheet needs, so it can be rendered later by calling the object
 * with only a hide callback. The constructor captures the context, view model, config, UI state,
 * dates, listeners and observable states. invoke re-provides the captured context and forwards
 * every value to DateRangeSheetContent.
 */
package app.giftcard.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import app.dranoto.DateRangeSelectedListener
import app.dranoto.DranoToSheetConfig
import app.dranoto.DranoToUiState
import app.dranoto.PdpGiftCardViewModel
import app.history.HistoryClickListener
import java.time.LocalDate

internal class DateRangeSheetHost(
    private val context: Context,
    private val visible: State<Boolean>,
    private val viewModel: PdpGiftCardViewModel,
    private val sheetConfig: DranoToSheetConfig,
    private val uiState: DranoToUiState,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val dateRangeClickListener: HistoryClickListener,
    private val onDateRangeSelected: DateRangeSelectedListener,
    private val panelState: State<CardPanelState>,
    private val selectedRangeType: MutableState<TransactionHistoryFilterTypes>,
    private val loadError: State<Boolean>,
    private val isOpen: State<Boolean>,
    private val selectedTimePeriod: State<TimePeriod?>,
) {
    @Composable
    operator fun invoke(hideSheet: () -> Unit) {
        // Overrides LocalContext with the captured context, so the content and everything below it
        // read that context instead of the one at the call site.
        CompositionLocalProvider(LocalContext provides context) {
            // The State holders are passed as holders, not as values, so the sheet can observe
            // their updates. selectedRangeType is handed over as a MutableState that the sheet can
            // write.
            DateRangeSheetContent(
                visible = visible,
                viewModel = viewModel,
                sheetConfig = sheetConfig,
                uiState = uiState,
                hideSheet = hideSheet,
                startDate = startDate,
                endDate = endDate,
                dateRangeClickListener = dateRangeClickListener,
                onDateRangeSelected = onDateRangeSelected,
                panelState = panelState,
                selectedRangeType = selectedRangeType,
                loadError = loadError,
                isOpen = isOpen,
                selectedTimePeriod = selectedTimePeriod
            )
        }
    }
}
