/*
 * Marks the section as measured once a count is recorded.
 */
package app.pdp.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal fun expandableSectionEffect(lineCount: MutableIntState, expanded: MutableState<Boolean>) {
    // -1 means unrecorded; any other value, even 0, sets true.
    if (lineCount.intValue != -1) {
        expanded.value = true
    }
}
