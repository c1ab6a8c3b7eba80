package com.lansano

import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import com.lansano.otpublishers.headless.gcm.firebase.FirebaseConsentMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The consent SDK's mapping of Google consent-mode statuses onto Firebase's consent types, by name. */
class FirebaseConsentMapperTest {
    private val mapper = FirebaseConsentMapper().apply {
        consentTypeClass = ConsentType::class.java
        consentStatusClass = ConsentStatus::class.java
    }

    @Test
    fun eachNamedTypeTakesGrantedOrDenied() {
        val map = mapper.toConsentMap(mapOf("ANALYTICS_STORAGE" to OTGCMConsentStatus.GRANTED, "AD_STORAGE" to OTGCMConsentStatus.DENIED))
        assertEquals(mapOf(ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED, ConsentType.AD_STORAGE to ConsentStatus.DENIED), map)
    }

    @Test
    fun aTypeFirebaseDoesNotNameIsRefused() {
        assertThrows(NoSuchFieldException::class.java) { mapper.toConsentMap(mapOf("NO_SUCH_TYPE" to OTGCMConsentStatus.GRANTED)) }
    }
}
