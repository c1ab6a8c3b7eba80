/*
 * Serializable wrapper holding a list of personalised next-ad entries.
 */
package plp

import kotlinx.serialization.Serializable

@Serializable
data class PersonalisedNextAdsData(val content: List<PersonalisedNextAdData>)
