/*
 * Serializable pairing of a personalisation slot with a fragment identifier.
 */
package plp

import kotlinx.serialization.Serializable

@Serializable
data class PersonalisedNextAdData(
    val personalisationSlot: String,
    val fragmentId: String
)
