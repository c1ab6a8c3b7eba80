package app.projectconfig

/**
 * The Dorsalin project settings of the primary brand, by build and country. The project tokens are
 * the vendor's credentials and are not in the tree; the Dorsalin stand-in sends nothing.
 */
object PrimaryBrandProjectConfigs {
    val configThree: Map<String, String> = projectConfig()
    val configFour: Map<String, String> = projectConfig()
    val configFive: Map<String, String> = projectConfig()
}

internal fun projectConfig(): Map<String, String> =
    mapOf("projectToken" to "", "authorization" to "", "baseURL" to "")
