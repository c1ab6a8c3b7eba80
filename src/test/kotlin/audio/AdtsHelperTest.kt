package audio

import androidx.media3.common.util.ParsableBitArray
import org.junit.Assert.assertEquals
import org.junit.Test

class AdtsHelperTest {
    private fun parse(vararg bytes: Int) =
        AdtsHelper.parseAudioConfig(ParsableBitArray(ByteArray(bytes.size) { bytes[it].toByte() }))

    @Test
    fun readsRateFrameSizeAndSampleCountOfASyncFrame() {
        // 48 kHz, frame rate index 3 on the second frame of the five-frame cycle: one extra sample.
        val config = parse(0xAC, 0x40, 0x01, 0x00, 0x00, 0x14, 0xC0)
        assertEquals(48000, config.sampleRate)
        assertEquals(260, config.frameSize)
        assertEquals(1602, config.sampleCount)
        // The 0xAC41 sync word adds the two CRC bytes; 44.1 kHz knows only index 13.
        val withCrc = parse(0xAC, 0x41, 0x00, 0x10, 0x00, 0x03, 0x40)
        assertEquals(44100, withCrc.sampleRate)
        assertEquals(22, withCrc.frameSize)
        assertEquals(2048, withCrc.sampleCount)
    }
}
