/*
 * Holds a serializable personalisation profile made of a container version, a list of segments and
 * a fetch time, and builds one from a PersonalisationProfileDTO. fromDto walks
 * dto.jalviVo.jalviVoSegments and copies each recommendation segment's pageType, department and
 * ribbon sets into Segment and RibbonSet values. It then stamps the result with the current time.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts absent keys. A null lastFetchedAt means the
 * profile was not built by fromDto, as with EMPTY.
 */
@Serializable
@SerialName("totalplatform.agents.appsession.models.PersonalisationProfile")
data class PersonalisationProfile(
    val containerVersion: Int = 0,
    val segments: List<Segment> = emptyList(),
    val lastFetchedAt: Long? = null
) {
    companion object {
        // Profile holding only default values.
        @JvmField
        val EMPTY = PersonalisationProfile()

        /**
         * Any missing level under jalviVo gives empty segments and containerVersion 0.
         * lastFetchedAt comes from the device clock at conversion, not from the DTO.
         */
        fun fromDto(dto:PersonalisationProfileDTO) : PersonalisationProfile {
            // Each ribbon set keeps only its id and pot. An empty ribbonSets list maps to an empty
            // list.
            val profile = PersonalisationProfile(
                segments = dto.jalviVo?.jalviVoSegments?.recommendationSegments?.map { segment ->
                    Segment(
                        pageType = segment.pageType,
                        department = segment.department,
                        ribbonSets = segment.ribbonSets.map { setDto ->
                            RibbonSet(
                                id = setDto.id,
                                pot = setDto.pot
                            )
                        })
                } ?: emptyList(),
                containerVersion = dto.jalviVo?.jalviVoSegments?.containerVersion ?: 0,
                lastFetchedAt = System.currentTimeMillis()
            )

            return profile
        }
    }
}
