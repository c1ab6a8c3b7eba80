package app.ait

import androidx.media3.extractor.metadata.MetadataInputBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AitParserTest {
    /** One application table section with one entry holding the given descriptors, then a CRC. */
    private fun section(tableId: Int, descriptors: ByteArray): MetadataInputBuffer {
        val entry = byteArrayOf(0, 0, 0, 1, 0, 2, 1, (descriptors.size shr 8).toByte(), descriptors.size.toByte()) + descriptors
        val loop = byteArrayOf(0, 0, 0, 0, 0, 0, 0, (entry.size shr 8).toByte(), entry.size.toByte()) + entry + ByteArray(4)
        // section_length counts the bytes after its own field, the CRC included.
        val bytes = byteArrayOf(tableId.toByte(), (loop.size shr 8).toByte(), loop.size.toByte()) + loop
        return MetadataInputBuffer().apply { ensureSpaceForWrite(bytes.size); data!!.put(bytes).flip() }
    }

    private fun transportProtocol(urlBase: String) =
        byteArrayOf(2, (urlBase.length + 5).toByte(), 0, 3, 0, urlBase.length.toByte()) + urlBase.toByteArray() + byteArrayOf(0)

    private fun location(extension: String) = byteArrayOf(21, extension.length.toByte()) + extension.toByteArray()

    @Test
    fun joinsUrlBaseAndExtensionIntoAnEntry() {
        val metadata = AitParser(0).decode(section(0x74, transportProtocol("http://a/") + location("app.html")))!!
        assertEquals(1, metadata.length())
        val entry = metadata.get(0) as AitEntry
        assertEquals(1, entry.controlCode)
        assertEquals("http://a/app.html", entry.url)
        assertEquals("Ait(controlCode=1,url=http://a/app.html)", entry.toString())
    }

    @Test
    fun givesNullWithoutExtensionOrForAnotherTable() {
        assertNull(AitParser(0).decode(section(0x74, transportProtocol("http://a/"))))
        assertNull(AitParser(0).decode(section(0x75, transportProtocol("http://a/") + location("x"))))
    }
}
