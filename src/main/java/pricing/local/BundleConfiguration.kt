/*
 * Holds a bundle's title, its media images and the style configurations it offers.
 */
package pricing.local

data class BundleConfiguration(val imageList: List<Media>,
                               val styleConfigurations: List<StyleConfiguration>,
                               val title: String)
