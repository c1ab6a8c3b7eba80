package app.consent

/** Whether the user allowed the consent category that the feature's bucket needs. */
fun ConsentManager.isConsented(bucket: ConsentBucket): Boolean =
    getConsentStatus(bucket.category) == ConsentStatus.Allowed
