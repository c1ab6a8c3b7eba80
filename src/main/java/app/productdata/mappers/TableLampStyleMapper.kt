/*
 * Builds a table lamp bundle by changing the given style configurations in place and then wrapping
 * that same list in a BundleConfiguration. The bundle gets one image named from the item numbers
 * and the title "Table Lamp".
 */
package app.productdata.mappers

import media.MediaType
import pricing.local.BundleConfiguration
import pricing.local.Coord
import pricing.local.Media
import pricing.local.StyleConfiguration

class TableLampStyleMapper : BundleConfigurationMapper {
    override fun mapStyles(
        itemNumbers: List<String>,
        styleConfigurations: ArrayList<StyleConfiguration>
    ): BundleConfiguration {
        // This changes the caller's objects, so mapping the same configurations twice puts two
        // "Table Lamp" entries at the front.
        styleConfigurations.forEach { styleConfiguration ->
            styleConfiguration.coords.let { coord ->
                // the table lamp entry goes ahead of the existing coords
                styleConfiguration.coords = buildList {
                    // The new coord is built from positional arguments: an empty first string, the
                    // label "Table Lamp", three true flags and no children.
                    add(
                        Coord(
                            "", "Table Lamp", true, true, true, emptyList()
                        )
                    )
                    addAll(coord)
                }
            }
        }

        // The image name joins the item numbers with underscores, so ["A1", "B2"] gives "A1_B2",
        // and an empty list gives an empty name.
        return BundleConfiguration(
            imageList = listOf(Media("1", itemNumbers.joinToString("_"), MediaType.IMAGE)),
            styleConfigurations = styleConfigurations,
            title = "Table Lamp"
        )
    }
}
