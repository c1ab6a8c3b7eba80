package barcode

import org.junit.Assert.assertEquals
import org.junit.Test

class BarcodeNormalizerTest {
    private val prefixes = listOf("POS", "UPOS")

    @Test
    fun dropsWholeWordPrefixesSeparatorsAndKeepsSixCharacters() {
        assertEquals("123456", BarcodeNormalizer.normalizeBarcode("pos: 12-34-5678", prefixes))
        assertEquals("987654", BarcodeNormalizer.normalizeBarcode("UPOS 987-654-321", prefixes))
    }

    @Test
    fun keepsPrefixInsideALongerWordAndShortInput() {
        // "POS" inside "UPOS123" is no whole word, so nothing is removed.
        assertEquals("UPOS12", BarcodeNormalizer.normalizeBarcode("upos123", prefixes))
        assertEquals("12", BarcodeNormalizer.normalizeBarcode(" 1-2 ", prefixes))
    }
}
