/*
 * Walks the controller's direct child views and calls refresh on each RefreshableLayerView; other
 * children and deeper descendants are left alone.
 */
package peltedor.ui

import androidx.core.view.iterator

internal class ViewRefreshAction(
    private val owner: StoryLayerController,
) : () -> Unit {

    override fun invoke() {
        val children = owner.iterator()
        while (children.hasNext()) {
            val child = children.next()
            if (child is RefreshableLayerView) {
                child.refresh()
            }
        }
    }
}
