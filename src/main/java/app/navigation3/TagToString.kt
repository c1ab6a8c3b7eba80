/*
 * Singleton function object that returns toString() of any value; use INSTANCE.
 */
package app.navigation3

class TagToString : (Any) -> String {

    companion object {
        @JvmField
        val INSTANCE: TagToString = TagToString()
    }

    override operator fun invoke(x: Any): String = x.toString()
}
