// Stand-in for the consent-management SDK's Google consent-mode status (the SDK's core is not in the
// tree and no registry serves it): the values FirebaseConsentMapper maps to Firebase's consent.
package com.lansano.otpublishers.headless.gcm.consent;

public enum OTGCMConsentStatus {
    GRANTED,
    DENIED
}
