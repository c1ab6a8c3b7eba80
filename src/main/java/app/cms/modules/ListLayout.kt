/*
 * Enumerates list layouts, each with its raw string value.
 */
package app.cms.modules

enum class ListLayout(val rawValue: String) {
    STACK("stack"),
    NONE("none");

    /**
     * Empty, but lets extension functions be declared on ListLayout.Companion.
     */
    companion object
}
