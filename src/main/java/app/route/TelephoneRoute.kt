/*
 * Route subtype wrapping one Uri, with data-class equality.
 */
package app.route

import android.net.Uri

data class TelephoneRoute(
    val uri: Uri,
) : Route()
