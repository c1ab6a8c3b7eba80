package app.config2

/**
 * This class contains build time application configuration properties.
 */
data class AppBuildConfig(
    /**
     * The application realm we are targeting.
     */
    val appRealm : String,

    /**
     * The user friendly version for the application.
     */
    val appVersion : String,

    /**
     * True, if this is a release build; otherwise false.
     */
    val isReleaseBuild : Boolean,

    /**
     * True, if this is a debug build; otherwise false.
     */
    val isDebugBuild : Boolean,

    /**
     * The pixel account id.
     */
    val pixelAccountId : String,

    /**
     * The application version code.
     */
    val appVersionCode : Int,

    /**
     * The country data version.
     */
    val countryDataVersion : String,

    /**
     * The Clarity project identifier.
     */
    val clarityProjectId : String,
)
{
    // Every value except the release flag is fixed at build time.
    constructor(isReleaseBuild : Boolean) : this(
        "acme",
        "4.0.28",
        isReleaseBuild,
        false,
        "YOUR_PIXEL_ACCOUNT_ID",
        2006780400,
        "20260520",
        "YOUR_CLARITY_PROJECT_ID",
    )
}
