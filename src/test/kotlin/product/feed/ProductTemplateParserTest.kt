package product.feed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product placeholders of a shoppable story's template, as the stories are filled from them. */
@RunWith(RobolectricTestRunner::class)
class ProductTemplateParserTest {
    @Test
    fun placeholdersAreGroupedByTheirProductKeyWithTheirFieldTypes() {
        val story = JSONObject("""{"heading": "@{p_1_title}", "button": "@{p_1_cta_text}", "picture": "@{p_2_image_3}"}""")

        val fields = ProductTemplateParser().parse(story).mapValues { (_, list) -> list.map { it.fieldName to it.type } }

        assertEquals(
            mapOf(
                "1" to listOf("p_1_title" to ProductFieldType.Title, "p_1_cta_text" to ProductFieldType.CTAText),
                "2" to listOf("p_2_image_3" to ProductFieldType.Image),
            ),
            fields
        )
    }
}
