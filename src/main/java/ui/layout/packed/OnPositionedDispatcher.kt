/*
 * Clears the owner's pending dispatch, then runs its on-positioned dispatch inside a trace section
 * that is closed even on exceptions.
 */
package ui.layout.packed

import android.os.Trace

internal class OnPositionedDispatcher(
    private val owner: PositionedOwner,
) : () -> Unit {
    override fun invoke() {
        owner.pendingDispatch = null
        Trace.beginSection("OnPositionedDispatch")
        try {
            owner.dispatchOnPositioned()
        } finally {
            Trace.endSection()
        }
    }
}
