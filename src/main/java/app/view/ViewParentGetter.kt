package app.view

import android.view.ViewParent

/**
 * Higher-order function to transform a ViewParent into its parent
 */
object ViewParentGetter: (ViewParent) -> ViewParent?  {
    /**
     * Returns null at the root, which ends any walk upward.
     */
    override fun invoke(view: ViewParent) = view.parent
}
