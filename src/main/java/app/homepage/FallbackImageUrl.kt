/*
 * Builds the fallback image URL from the lowercased country code, picking the landscape or
 * portrait file by the orientation flag.
 */
package app.homepage

class FallbackImageUrl(val viewModel: HomePageViewModel): (Boolean) -> String {
    override fun invoke(isLandSpace: Boolean): String {
        return "https://cdn.example/apps/homepage/${viewModel.apiConfig.countryCodeAlpha2.lowercase()}/${
            if (isLandSpace) {
                "fallback_image_landscape@3x.png"
            } else {
                "fallback_image_portrait@3x.png"
            }
        }"
    }
}
