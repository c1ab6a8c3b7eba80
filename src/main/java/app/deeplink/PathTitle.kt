/*
 * Pairs a path with a display title; toString labels it NoOpURL.
 */
package app.deeplink

data class PathTitle(
    val path: String,
    val title: String
) {
    override fun toString(): String = "NoOpURL(path=$path, title=$title)"
}
