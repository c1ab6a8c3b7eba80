/*
 * Wraps one personalised entry. An absent personalisationData key decodes as null, while {}
 * decodes as Empty.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.PersonalisedContentItem")
data class PersonalisedContentItem(
    val personalisationData: PersonalisedContent? = null,
)
