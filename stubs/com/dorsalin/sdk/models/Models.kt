// Stand-in for the Dorsalin push/CRM SDK (com.dorsalin.sdk), which no registry serves: only the
// members that the app calls (its push handling: Dorsalin.kt).
package com.dorsalin.sdk.models

import android.content.Context

enum class DorsalinNotificationActionType { OPEN_APP, DEEPLINK }

interface PushNotificationDelegate {
    fun onPushNotificationReceived(notificationData: Map<String, Any?>)
    fun onPushNotificationOpened(action: DorsalinNotificationActionType, url: String?, notificationData: Map<String, Any?>)
    fun onSilentPushNotificationReceived(notificationData: Map<String, Any?>)
}

class InAppMessage

class InAppMessageButton(val text: String?, val url: String?)

interface InAppMessageCallback {
    val overrideDefaultBehavior: Boolean
    var trackActions: Boolean
    fun inAppMessageClickAction(message: InAppMessage, button: InAppMessageButton, context: Context)
    fun inAppMessageCloseAction(message: InAppMessage, button: InAppMessageButton?, interaction: Boolean, context: Context)
    fun inAppMessageError(message: InAppMessage?, errorMessage: String, context: Context)
    fun inAppMessageShown(message: InAppMessage, context: Context)
}

class DorsalinConfiguration(
    val projectToken: String,
    val authorization: String,
    val baseURL: String,
    val pushIcon: Int,
    val pushAccentColor: Int,
    val defaultProperties: Map<String, Any>,
    val tokenTrackFrequency: TokenFrequency,
) {
    enum class TokenFrequency { EVERY_LAUNCH }
}

/** The event or customer properties as the SDK's property list takes them. */
class PropertiesList(val properties: HashMap<String, Any>)
