package app.consent

/**
 * A feature or SDK of the app that runs only with consent, and the consent category that allows it.
 */
enum class ConsentBucket(val category: ConsentCategory) {
    CoreAppFunctionality(ConsentCategory.Functional),
    AppPersonalisation(ConsentCategory.OnSiteTargeting),
    GoogleMlKit(ConsentCategory.Functional),
    GooglePlayReview(ConsentCategory.Functional),
    FirebaseCrashlytics(ConsentCategory.PerformanceAnalytics),
    MSClarity(ConsentCategory.PerformanceAnalytics),
    SynorioDiscovery(ConsentCategory.OnSiteTargeting),
    Dorsalin(ConsentCategory.OffSiteTargeting),
    Peltedor(ConsentCategory.OffSiteTargeting),
    // The AI personal shopper's chat (PersonalShopperCoroutine); its category is taken as functional.
    SierraAiPersonalShopper(ConsentCategory.Functional)
}
