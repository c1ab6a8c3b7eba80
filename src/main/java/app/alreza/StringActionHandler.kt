package app.alreza

/**
 * Kind 0 needs a AlreZaViewModel target and a String argument. Any other kind needs a String
 * target. Mismatches throw ClassCastException.
 */
internal class StringActionHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                (target as AlreZaViewModel).sessionStore.handleAction(p as String)
            }
            else -> {
                val text = target as String
                g5.g0_2.d(p as g5.k0_2, text)
            }
        }
    }
}
