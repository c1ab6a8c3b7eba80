/*
 * Creates a new LocalizedResources for the stored context each time it is invoked.
 */
package app.stories

import android.content.Context
import app.locale.LocalizedResources

@JvmInline
value class ServiceFactory(private val context: Context) : () -> LocalizedResources {
    override fun invoke(): LocalizedResources = LocalizedResources(context)
}
