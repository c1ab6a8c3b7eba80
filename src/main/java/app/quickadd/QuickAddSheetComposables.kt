package app.quickadd

object QuickAddSheetComposables {
    /**
     * All three holders wrap kind 0, so only the icon-drawing branches are used here. Each has its
     * own fixed key.
     */
    @JvmField
    val quickAddBackIconContent: androidx.compose.runtime.internal.ComposableLambdaImpl =
        androidx.compose.runtime.internal.ComposableLambdaImpl(-644059469, false, QuickAddSheetBackIconOrScope(0))

    @JvmField
    val quickAddCloseIconContent: androidx.compose.runtime.internal.ComposableLambdaImpl =
        androidx.compose.runtime.internal.ComposableLambdaImpl(1579910250, false, QuickAddSheetCloseIconOrScope(0))

    @JvmField
    val quickAddCloseButtonContent: androidx.compose.runtime.internal.ComposableLambdaImpl =
        androidx.compose.runtime.internal.ComposableLambdaImpl(-1164687098, false, QuickAddSheetCloseIconOrFactory(0))
}
