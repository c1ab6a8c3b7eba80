package consent

import app.consent.ConsentCategory
import app.consent.ConsentStatus

/**
 * Features that run only with the user's consent, each under its consent category.
 */
enum class FeatureFlagKey(val category: ConsentCategory) {
    BranchDeeplinking(ConsentCategory.Functional),
    BranchAttribution(ConsentCategory.OffSiteTargeting),
    FirebaseAnalytics(ConsentCategory.PerformanceAnalytics),
    FirebaseCrashlytics(ConsentCategory.PerformanceAnalytics),
    AdPersonalisation(ConsentCategory.OffSiteTargeting),
    Facebook(ConsentCategory.SocialMediaCookie)
}

/** Whether the user allowed the category of [key]. */
fun DeviceInfo.isEnabled(key: FeatureFlagKey): Boolean =
    getConsentStatus(key.category) == ConsentStatus.Allowed

/** Whether the user allowed the consent category of [bucket]. */
fun DeviceInfo.isAllowed(bucket: app.consent.ConsentBucket): Boolean =
    getConsentStatus(bucket.category) == ConsentStatus.Allowed
