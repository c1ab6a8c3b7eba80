/*
 * Route subtype whose only data is a Uri, compared by value.
 */
package app.route

import android.net.Uri

data class MailRoute(
    val uri: Uri,
) : Route()
