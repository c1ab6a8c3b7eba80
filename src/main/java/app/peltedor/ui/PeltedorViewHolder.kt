/*
 * Holds one story view and the content id last initialised on it.
 */
package app.peltedor.ui

import android.content.Context
import app.stories.PeltedorManager

class PeltedorViewHolder(context: Context) {
    val view = PeltedorManager(context)
    var contentId = ""
}
