/*
 * Stateless singleton, reached through INSTANCE, that maps any value to its toString() text.
 */
package app.navigation3

class TitleToString : (Any) -> String {

    companion object {
        @JvmField
        val INSTANCE: TitleToString = TitleToString()
    }

    override operator fun invoke(x: Any): String = x.toString()
}
