package app.chip

import androidx.compose.material3.SheetState

/**
 * Suspends until sheetState.b() completes and returns its result.
 */
suspend fun TPBottomSheetEffect(sheetState: SheetState) = sheetState.b()
