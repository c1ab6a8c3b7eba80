package app.rendavo

import kotlinx.serialization.json.JsonBuilder

// Json settings used to decode Rendavo responses
internal object JsonConfigBuilder : Function1<JsonBuilder, Unit> {
	/**
	 * Runs inside each Json { } builder that decodes Rendavo responses, so every decode uses
	 * these flags.
	 */
	override fun invoke(builder: JsonBuilder) {
		builder.encodeDefaults = false
		builder.allowStructuredMapKeys = true
		builder.isLenient = true
		builder.ignoreUnknownKeys = true
		builder.useAlternativeNames = true
	}
}
