package app.network4

/**
 * The backends the app talks to; NetworkBuilder picks each one's base URL from BaseUrls. [key] is
 * the name a launch argument uses to override a type's route, [routeKey] the key of its group in
 * routes.json.
 */
enum class ApiType {
    ModernAPI,
    ClassicAPI,
    SearchSuggestions,
    ModernCI,
    SizingGuideAPI,
    CountryDataCDN,
    RoutesDataCDN,
    WelraZo,
    WelraZoAdmin,
    CmsAPI,
    ZendeskAPI,
    Website,
    WebBaseUrl,
    Custom;

    val key: String get() = name

    val routeKey: String get() = name
}
