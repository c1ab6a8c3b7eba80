package app.chip

import androidx.compose.material3.SheetState

/**
 * Suspends until sheetState.g() completes and returns its result.
 */
suspend fun SheetLayoutEffect(sheetState: SheetState) = sheetState.g()
