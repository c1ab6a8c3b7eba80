package app.projectconfig

/** The Dorsalin project settings of the second brand, by build (see PrimaryBrandProjectConfigs). */
object SecondaryBrandProjectConfigs {
    val configOne: Map<String, String> = projectConfig()
    val configTwo: Map<String, String> = projectConfig()
}
