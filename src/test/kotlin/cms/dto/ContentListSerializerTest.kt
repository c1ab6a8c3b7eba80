package cms.dto

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A CMS page's placement content is decoded by its "type"; items that fail to decode are left out. */
class ContentListSerializerTest {

    private val page = """
        {"version": "1", "data": {"externalPageId": "home", "title": "Home", "lastChangedTimestamp": 5,
          "locale": "en-GB", "placements": [{"name": "main", "content": [
            {"type": "collection", "contentId": "c1", "viewtype": "MultiTeaserV3",
             "items": [{"type": "teaser", "contentId": "t1", "teaserTitle": "Sale"}]},
            {"type": "collection", "contentId": "broken", "items": "not a list"},
            {"type": "personalizedContent", "contentId": "p1", "rules": [{"masId": "m1",
              "content": [{"type": "externalContentPlaceholder", "externalContentType": "ThreeStep", "reference": "r"}]}]},
            {"type": "somethingNew", "contentId": "u1"}
          ]}]}}
    """

    @Test
    fun decodesEachContentByTypeAndSkipsInvalidItems() {
        val content = Json.decodeFromString(CmsResponseDTO.serializer(), page).data.placements!!.single().content!!

        assertEquals(listOf("c1", "p1", "u1"), content.map { it.contentId })
        val collection = content[0] as CmsCollectionContent
        assertEquals(ModuleType.MultiTeaserV3, collection.viewtype)
        assertEquals("Sale", collection.items.single().teaserTitle)
        val nested = (content[1] as PersonalisedContentDto).rules!!.single().content.single()
        assertTrue(nested is CmsExternalContentPlaceholderDTO)
        assertEquals("r", (nested as CmsExternalContentPlaceholderDTO).reference)
        assertTrue(content[2] is CmsUnknownPlacementContentDTO)
    }
}
