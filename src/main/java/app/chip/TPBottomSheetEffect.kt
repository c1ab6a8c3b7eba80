package app.chip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until sheetState.hide() completes and returns its result.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun TPBottomSheetEffect(sheetState: SheetState) = sheetState.hide()
