package app.giftcard.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.DatePickerState
import app.giftcard.viewmodel.GiftCardUiState
import app.giftcard.viewmodel.GiftCardViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared no-argument action selected by [kind]:
 * 0 formats the picked date as an ordinal label (e.g. "15th January 2026", "" when none),
 * 1 reports whether the scroll state can scroll forward,
 * otherwise resets the view model's position and state and refreshes it.
 */
class OrdinalDateLabelProvider(private val target: Any, private val kind: Int) : () -> Any {
	/**
	 * The target type must match kind, or the cast throws ClassCastException.
	 */
	override fun invoke(): Any {
		return when (kind) {
			0 -> {
				(target as DatePickerState).selectedDateMillis?.let { epochMillis ->
					val date = Date(epochMillis)
					val dayFmt: DateFormat = SimpleDateFormat("d", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
					val monthFmt: DateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
					val day = dayFmt.format(date).toInt()
					val monthYear = monthFmt.format(date)
					val suffix = when {
						// 11, 12 and 13 are checked first because they take "th" although they end
						// in 1, 2 or 3, e.g. 11th but 21st.
						day in 11..13 -> "th"
						day % 10 == 1 -> "st"
						day % 10 == 2 -> "nd"
						day % 10 == 3 -> "rd"
						else -> "th"
					}
					"$day$suffix $monthYear"
				} ?: ""
			}
			1 -> {
				val scrollState = target as ScrollState
				// True until the scroll reaches maxValue.
				scrollState.value < scrollState.maxValue
			}
			else -> {
				val viewModel = target as GiftCardViewModel
				// Position and state are reset before refresh so the refresh starts from Initial
				// at position 0.
				viewModel.position.value = 0
				viewModel.state.value = GiftCardUiState.Initial
				viewModel.refresh()
				Unit
			}
		}
	}
}
