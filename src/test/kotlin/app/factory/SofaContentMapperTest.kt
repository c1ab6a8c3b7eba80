package app.factory

import org.junit.Assert.assertEquals
import org.junit.Test

/** The sofa content flags read from the remote setting, and the bundled default when it fails. */
class SofaContentMapperTest {
    @Test
    fun theSettingGivesTheImageAndStaticPathsAndTheImageWidthOfEachSection() {
        val flags = SofaContentMapper.parse(
            """{"cdnBaseURL":"https://cdn.example","deliveryAndReturnsKey":"D","multiBuyOfferKey":"M",
              "productInfoSectionKeys":[{"imageWidth":0,"key":"A"},{"imageWidth":118,"key":"fabric"},{"imageWidth":34,"key":"A"}],
              "staticContentPath":"https://cdn.example/Static/","extra":1}""",
        )
        assertEquals("https://cdn.example", flags.baseImageUrl)
        assertEquals("https://cdn.example/Static/", flags.baseUrl)
        assertEquals("D", flags.deliveryAndReturnsKey)
        assertEquals("M", flags.multiBuyOfferKey)
        // A repeated key keeps its last width.
        assertEquals(mapOf("A" to 34, "fabric" to 118), flags.productKeys)
    }

    @Test
    fun aSettingThatDoesNotDecodeGivesTheBundledDefault() {
        val flags = SofaContentMapper.parse("""{"cdnBaseURL":"https://cdn.example"}""")
        assertEquals("https://cdn.retail.example", flags.baseImageUrl)
        assertEquals("PRODUCT:DELIVERY", flags.deliveryAndReturnsKey)
        assertEquals(118, flags.productKeys["fabric"])
    }
}
