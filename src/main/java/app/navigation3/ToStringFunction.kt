/*
 * Singleton function object that returns toString() of its argument; use INSTANCE.
 */
package app.navigation3

class ToStringFunction : (Any) -> String {

    companion object {
        @JvmField
        val INSTANCE: ToStringFunction = ToStringFunction()
    }

    override operator fun invoke(x: Any): String = x.toString()
}
