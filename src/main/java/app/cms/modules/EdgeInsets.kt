/*
 * Four float inset values for the top, bottom, left and right edges.
 */
package app.cms.modules

data class EdgeInsets(
    val top: Float,
    val bottom: Float,
    val left: Float,
    val right: Float,
) {
}
