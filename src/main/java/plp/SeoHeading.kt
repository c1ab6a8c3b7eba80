/*
 * Serializable wrapper carrying a single SEO heading string.
 */
package plp

import kotlinx.serialization.Serializable

@Serializable
data class SeoHeading(val seoHeading: String)
