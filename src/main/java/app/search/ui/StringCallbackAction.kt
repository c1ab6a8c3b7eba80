package app.search.ui

/** Action that passes a fixed string to the supplied callback. */
class StringCallbackAction(
    val onItemSelected: (String) -> Unit,
    val item: String
) : () -> Unit {
    /**
     * Every call passes the same string fixed at construction.
     */
    override fun invoke() {
        onItemSelected(item)
    }
}
