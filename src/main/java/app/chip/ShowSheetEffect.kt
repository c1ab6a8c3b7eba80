package app.chip

import androidx.compose.runtime.MutableState

// Marks the side drawer sheet as visible once launched
suspend fun ShowSheetEffect(visibleState: MutableState<Boolean>) {
    // This never sets the value back to false; running it again while the value is already true
    // changes nothing.
    visibleState.value = true
}
