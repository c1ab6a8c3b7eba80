package shoppingbag.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Marks the section as overflowing once the measured line count exceeds the allowed lines by more than one.
internal class ExpandableSectionLambda(
    val maxLines: Float,
    val lineCountState: MutableState<Int?>,
    val isOverflowingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lineCount = lineCountState.value
        // Null means the text is not measured yet, so the flag keeps its last value.
        if (lineCount != null) {
            // With maxLines 3, 4 lines still count as fitting, and 5 lines overflow.
            val overflowed = lineCount > maxLines + 1
            isOverflowingState.value = overflowed
        }
    }
}
