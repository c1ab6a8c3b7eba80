package ebml

import androidx.media3.common.C
import androidx.media3.extractor.DefaultExtractorInput
import org.junit.Assert.assertEquals
import org.junit.Test

class VarintReaderTest {
    private fun input(vararg bytes: Int): DefaultExtractorInput {
        val data = ByteArray(bytes.size) { bytes[it].toByte() }
        var position = 0
        val reader = androidx.media3.common.DataReader { target, offset, length ->
            if (position == data.size) C.RESULT_END_OF_INPUT
            else minOf(length, data.size - position).also { data.copyInto(target, offset, position, position + it); position += it }
        }
        return DefaultExtractorInput(reader, 0, C.LENGTH_UNSET.toLong())
    }

    @Test
    fun readsConsecutiveVarintsAndStopsAtEndOfInput() {
        val input = input(0x41, 0x02, 0x81)
        val reader = VarintReader()
        assertEquals(258L, reader.readVarint(input, false, true, 8))
        assertEquals(1L, reader.readVarint(input, false, true, 8))
        assertEquals(3L, input.position)
        assertEquals(-1L, reader.readVarint(input, true, true, 8))
    }

    @Test
    fun keepsTheMarkerBitUnlessAskedAndRejectsTooLongVarints() {
        assertEquals(0x4102L, VarintReader().readVarint(input(0x41, 0x02), false, false, 8))
        assertEquals(-2L, VarintReader().readVarint(input(0x20, 0, 0, 1), false, true, 2))
    }
}
