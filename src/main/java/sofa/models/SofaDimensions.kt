/*
 * Groups a sofa's width, height and depth as whole numbers.
 */
package sofa.models

data class SofaDimensions(
    val width: Int, val height: Int, val depth: Int,
)
