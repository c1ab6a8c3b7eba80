/*
 * Singleton function object mapping any value to its toString() text.
 */
package app.navigation3

class KeyToString : (Any) -> String {

    companion object {
        @JvmField
        val INSTANCE: KeyToString = KeyToString()
    }

    override operator fun invoke(x: Any): String = x.toString()
}
