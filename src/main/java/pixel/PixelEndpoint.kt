package pixel

/** The pixel collection host of each region. */
enum class PixelEndpoint(val url: String) {
    EU("pixel-eu.synorio.example")
}
