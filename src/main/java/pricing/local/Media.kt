/*
 * Describes a selectable media entry with a name and a MediaType, and uses its constructor id as
 * the Choice id.
 */
package pricing.local

import app.compose.Choice
import media.MediaType

data class Media(override val id: String, val name: String, val type: MediaType) : Choice
