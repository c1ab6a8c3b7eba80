/*
 * Runs as a suspend block that reports the picker's selected date in millis to onDateChanged,
 * sending 0 when nothing is selected.
 */
package app.giftcard.ui

import androidx.compose.material3.DatePickerState
import kotlinx.coroutines.CoroutineScope

class CalendarFieldSuspendBlock(
    val onDateChanged: (Long) -> Unit,
    val datePickerState: DatePickerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDateChanged(datePickerState.selectedDateMillis ?: 0L)
    }
}
