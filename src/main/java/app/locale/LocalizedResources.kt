/*
 * Looks up strings in a chosen language: setLanguage stores a lowercased language plus a copy of
 * the context's configuration that uses that locale, and getString2 builds a configuration context
 * from it on each call. Until a language is set, lookups use the context's own resources, and a
 * null language changes nothing.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class LocalizedResources(val context: Context) {
	@JvmField
	var language: String? = null
	@JvmField
	var configuration: Configuration? = null

	fun getString2(res: Int, vararg formatArgs: Any): String {
		val conf = configuration ?: return context.resources.getString(res, *formatArgs)

		return context.createConfigurationContext(conf).resources.getString(res, *formatArgs)
	}

	fun setLanguage(language: String?) {
		if (language != null) {
			this.language = language.lowercase()
			configuration = Configuration(context.resources.configuration).also {
				this.language?.let { l -> it.setLocale(Locale(l)) }
			}
		}
	}

	companion object {
		fun getStringFor(localized: LocalizedResources, res: Int): String {
			return localized.getString2(res)
		}
	}
}
