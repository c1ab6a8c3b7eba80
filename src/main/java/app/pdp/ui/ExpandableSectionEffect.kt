package app.pdp.ui

import k3.w1_2
import k3.y1_2

internal fun expandableSectionEffect(lineCount: w1_2, expanded: y1_2<Boolean>) {
    // -1 means no height recorded yet. hasMeasured is only ever set to true.
    if (lineCount.q() != -1) {
        expanded.value = true
    }
}
