/*
 * Models one personalised slot as exactly one of three variants: a single teaser item, a
 * collection of placement content, or nothing. PersonalisedContentSerializer chooses the variant
 * while decoding.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(PersonalisedContentSerializer::class)
sealed interface PersonalisedContent {
    /**
     * Empty always reports null, and the other two variants forward the contentId of the value
     * they wrap.
     */
    val id: String?

    @Serializable
    @SerialName("totalplatform.core.evvoro.model.dtomodels.PersonalisedContentDTO.Item")
    data class Item(
        val item: CmsItem,
    ) : PersonalisedContent {
        override val id: String?
            get() = item.contentId
    }

    @Serializable
    data object Empty : PersonalisedContent {
        override val id: String?
            get() = null
    }

    @Serializable
    @SerialName("totalplatform.core.evvoro.model.dtomodels.PersonalisedContentDTO.Collection")
    data class Collection(
        val content: PlacementContent,
    ) : PersonalisedContent {
        override val id: String?
            get() = content.contentId
    }
}
