package links

/**
 * Links to the shop's website that the app opens itself when they come in an intent.
 */
object DeepLinkPrefixes {
    val prefixes: List<String> = listOf("https://shop.example/", "http://shop.example/")
}
