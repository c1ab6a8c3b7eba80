/*
 * Converts consent type names paired with OTGCMConsentStatus into a map whose keys and values are
 * static fields read by reflection from the Class fields held on the mapper. Those fields must be
 * assigned before toConsentMap runs, or the looked-up keys and values come out null.
 */
package com.lansano.otpublishers.headless.gcm.firebase

import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus

/**
 * Maps GCM consent statuses to Firebase consent values using reflection.
 */
class FirebaseConsentMapper {

    @JvmField
    var consentClass: Class<*>? = null
    @JvmField
    var consentTypeClass: Class<*>? = null
    @JvmField
    var consentStatusClass: Class<*>? = null
    @JvmField
    var instance: Any? = null

    sealed class Result {
        object Idle : Result()
        data class Failure(val reason: String, val exception: ReflectiveOperationException? = null) : Result()
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun toConsentMap(map: Map<String, OTGCMConsentStatus>): HashMap<Any?, Any?> {
        val consentMap = hashMapOf<Any?, Any?>()
        
        // Get GRANTED and DENIED values from the consent status class
        val granted = consentStatusClass?.getDeclaredField("GRANTED")?.get(null)
        val denied = consentStatusClass?.getDeclaredField("DENIED")?.get(null)
        
        for ((typeName, status) in map) {
            // Each typeName must equal a declared field name exactly, otherwise getDeclaredField
            // throws NoSuchFieldException to the caller.
            val consentTypeField = consentTypeClass?.getDeclaredField(typeName)
            val key = consentTypeField?.get(null)
            // Any status but GRANTED yields DENIED; with consentTypeClass null every entry lands
            // on the null key and the last one wins.
            val value = if (status == OTGCMConsentStatus.GRANTED) granted else denied
            consentMap[key] = value
        }
        return consentMap
    }
}
