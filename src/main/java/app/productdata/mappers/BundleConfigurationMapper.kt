/*
 * A contract that combines item numbers and their style configurations into a single
 * BundleConfiguration.
 */
package app.productdata.mappers

import pricing.local.BundleConfiguration
import pricing.local.StyleConfiguration

interface BundleConfigurationMapper {
    fun mapStyles(
        itemNumbers: List<String>,
        styleConfigurations: ArrayList<StyleConfiguration>
    ): BundleConfiguration
}
