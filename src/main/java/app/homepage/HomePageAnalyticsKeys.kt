package app.homepage

import app.appcontrol.AppControlState

/** One analytics parameter as a map. */
internal fun keyValue(key: String, value: String): Map<String, String> = mapOf(key to value)

/** A platform name as the analytics values carry it: lower case, trimmed. */
internal fun String.wrap(): String = trim().lowercase()

/** True in the Seasons store-in-store realm. */
internal val AppControlState.isSeasonsRealm: Boolean get() = isSeasonsRealm()
