package app.chip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until sheetState.show() completes and returns its result.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetLayoutEffect(sheetState: SheetState) = sheetState.show()
