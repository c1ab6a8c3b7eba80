package app.quickadd

object QuickAddSheetComposables {
    /**
     * All three holders wrap kind 0, so only the icon-drawing branches are used here. Each has its
     * own fixed key.
     */
    @JvmField
    val quickAddBackIconContent: s3.i_2 =
        s3.i_2(-644059469, false, QuickAddSheetBackIconOrScope(0))

    @JvmField
    val quickAddCloseIconContent: s3.i_2 =
        s3.i_2(1579910250, false, QuickAddSheetCloseIconOrScope(0))

    @JvmField
    val quickAddCloseButtonContent: s3.i_2 =
        s3.i_2(-1164687098, false, QuickAddSheetCloseIconOrFactory(0))
}
