/*
 * Holds a banner's image, name and URL as plain strings.
 */
package jalvolor

data class CategoryBanner(val image: String, val name: String, val url: String)
