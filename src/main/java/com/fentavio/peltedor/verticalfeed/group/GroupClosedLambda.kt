/*
 * Forwards a no-argument call to the owner's onClosed callback.
 */
package com.fentavio.peltedor.verticalfeed.group

internal class GroupClosedLambda(private val owner: ReelsGroupRecyclerView) : () -> Unit {
    override fun invoke() {
        owner.onClosed.invoke()
    }
}
