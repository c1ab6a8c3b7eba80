package app.product

/**
 * Handles name forwarding.
 * 
 * Passes the selected name to the callback together with a fixed key.
 * 
 * @param key The value passed as the first callback argument
 * @param onSelected Callback receiving the key and the selected name
 */
class NameForwardingHandler(
    private val key: String,
    private val onSelected: (String, String) -> Unit
) : (String) -> Unit {
    /**
     * Argument order matters: the fixed key always goes first and the selected name second.
     */
    override fun invoke(name: String) {
        onSelected(key, name)
    }
}
