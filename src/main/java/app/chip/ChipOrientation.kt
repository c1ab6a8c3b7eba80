package app.chip

/**
 * Direction of the line drawn across a disabled chip: straight through the middle, or diagonal.
 */
enum class ChipOrientation {
    Horizontal,
    Vertical
}
