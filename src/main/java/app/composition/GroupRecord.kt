/*
 * Immutable frame record; toString prints it under the ComposeStackTraceFrame name rather than the
 * class name.
 */
package app.composition

import app.tooling.BundleStore

data class GroupRecord (val groupKey: Int, val sourceInfo: BundleStore?,
                        val groupOffset: Int?) {
    override fun toString() =
        "ComposeStackTraceFrame(groupKey=$groupKey, sourceInfo=$sourceInfo, groupOffset=$groupOffset)"
}
