package sofa

/** The sofa page's quick-buy sheet; no action state means the sheet is closed. */
data class SheetState(val actionState: ActionState?)
