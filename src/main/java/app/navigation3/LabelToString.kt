/*
 * Stateless singleton, reached through INSTANCE, that returns toString() of its argument.
 */
package app.navigation3

class LabelToString : (Any) -> String {

    companion object {
        @JvmField
        val INSTANCE: LabelToString = LabelToString()
    }

    override operator fun invoke(x: Any): String = x.toString()
}
