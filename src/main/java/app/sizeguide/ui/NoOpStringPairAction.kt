/*
 * A two-string callback that ignores both arguments, used as a no-op default.
 */
package app.sizeguide.ui

class NoOpStringPairAction : (String, String) -> Unit {
    override operator fun invoke(viewType: String, logValues: String) = Unit
}
