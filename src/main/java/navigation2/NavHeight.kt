/*
 * Declares three ordered heights, each holding a fixed integer value.
 */
package navigation2

enum class NavHeight(val height:Int) {
    FIRST(72),
    SECOND(56),
    THIRD(44)
}
