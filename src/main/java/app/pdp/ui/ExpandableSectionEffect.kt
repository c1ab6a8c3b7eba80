package app.pdp.ui

import k3.w1_2
import androidx.compose.runtime.MutableState

internal fun expandableSectionEffect(lineCount: w1_2, expanded: MutableState<Boolean>) {
    // -1 means no height recorded yet. hasMeasured is only ever set to true.
    if (lineCount.q() != -1) {
        expanded.value = true
    }
}
