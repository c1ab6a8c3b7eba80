package app.plp.cat

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Filters and sort of a category listing: the selection becomes the request URL the list sends,
 * and a shop URL parses back into the same selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatRequestTest {
    @Test
    fun aFilterAndSortSelectionBuildsTheRequestUrl() {
        val request = CatRequest(
            url = "https://shop.example/shop/women-dresses",
            keyword = "",
            filters = linkedMapOf("colour" to listOf("red", "blue"), "size" to listOf("12")),
            sort = "price",
            page = 2,
        )

        assertEquals(
            "https://shop.example/shop/women-dresses?keyword=*&filters=colour-red_colour-blue_size-12_isort-price_srt-2",
            request.buildUrl()
        )
        // Without filters or a sort the page stands alone; page 0 adds nothing.
        assertEquals("srt-3", request.copy(filters = emptyMap(), sort = null, page = 3).encodeFilters())
        assertEquals("https://shop.example/shop/women-dresses?keyword=red",
            request.copy(keyword = "red", filters = emptyMap(), sort = null, page = 0).buildUrl())
    }

    @Test
    fun aShopUrlParsesBackWithSortAndPageKeptOutOfTheFilters() {
        val url = "https://shop.example/shop/women?Filters=colour-red_colour-blue_isort-price_srt-x_new"

        val request = CatUrlConverter.deconstructAbsoluteUrlToCatRequest(url)

        assertEquals(mapOf("colour" to listOf("red", "blue"), "new" to listOf("")), request.filters)
        assertEquals("price", request.sort)
        // A page that is not a number falls back to 0; a missing keyword is the wildcard.
        assertEquals(0, request.page)
        assertEquals("*", request.keyword)
    }
}
