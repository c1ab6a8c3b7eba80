/*
 * Singleton function object that returns toString() of any value; use INSTANCE.
 */
package app.navigation3

class IdToString : (Any) -> String {

    companion object {
        @JvmField
        val INSTANCE: IdToString = IdToString()
    }

    override operator fun invoke(x: Any): String = x.toString()
}
