/*
 * Holds the title, message, link and external flag of one pending alert.
 */
package app.alert

import android.net.Uri

data class AlertData(
    val title: String,
    val message: String,
    val url: Uri,
    val isExternal: Boolean
)
