package app.consent

/** The repositories' name for [ConsentBucket]: a feature that runs only with consent. */
typealias AppFeature = ConsentBucket

/** Whether [consentManager] allows [consentBucket]'s consent category. */
fun isAllowed(consentManager: ConsentManager, consentBucket: ConsentBucket): Boolean =
    consentManager.isAllowed(consentBucket)
