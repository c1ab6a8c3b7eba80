/*
 * When invoked, stops the owner's parent views from intercepting touch events.
 */
package com.fentavio.peltedor.verticalfeed.group

internal class GroupDisallowInterceptLambda(private val owner: ReelsGroupRecyclerView) :
    () -> Unit {
    override fun invoke() {
        owner.requestDisallowInterceptTouchEvent(true)
    }
}
