/*
 * Serializable transformation record with an optional name and ratio sides, plus a string map that
 * defaults to empty.
 */
package cms.dto

import kotlinx.serialization.Serializable

@Serializable
data class CmsTransformationDTO(
    val name: String? = null,
    val ratioWidth: Int? = null,
    val ratioHeight: Int? = null,
    val linksForWidth: Map<String, String> = mapOf()
)
