/*
 * Singleton function object that returns toString() of any value; use INSTANCE.
 */
package app.navigation3

class NameToString : (Any) -> String {

    companion object {
        @JvmField
        val INSTANCE: NameToString = NameToString()
    }

    override operator fun invoke(x: Any): String = x.toString()
}
