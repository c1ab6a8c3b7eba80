package pixel

/** The group of an event pixel. */
enum class PixelGroup(val group: String) {
    CART("cart")
}
