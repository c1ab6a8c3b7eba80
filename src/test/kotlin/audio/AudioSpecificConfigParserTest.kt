package audio

import androidx.media3.common.util.ParsableBitArray
import org.junit.Assert.assertEquals
import org.junit.Test

class AudioSpecificConfigParserTest {

    @Test
    fun readsRateAndChannelsOfAnAacLcConfig() {
        // Object type 2 (AAC LC), frequency index 4 (44.1 kHz), channel configuration 2 (stereo).
        val config = AudioSpecificConfigParser.parseAudioSpecificConfig(ParsableBitArray(byteArrayOf(0x12, 0x10)), true)
        assertEquals(44100, config.sampleRate)
        assertEquals(2, config.channelCount)
        assertEquals("mp4a.40.2", config.codecName)
    }
}
