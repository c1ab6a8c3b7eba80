/*
 * Builds and parses the header of a sync-framed audio frame, and works out the sample rate, the
 * total frame bytes and the samples per frame. The header that writeAdtsHeader emits uses the
 * 0xFFFF escape plus a 24-bit length, which is the long form parseAudioConfig reads back with
 * headerLength 7. parseAudioConfig consumes bits strictly in stream order from wherever the reader
 * stands.
 */
package audio;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Helpers for writing and parsing sync frame headers
 */
public final class AdtsHelper {

    /**
     * Samples per frame, indexed by the 4-bit frame rate index; indexes 14 and 15 have no entry
     * and are never looked up.
     */
    public static final int[] adtsTable             = new int[] {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public static void writeAdtsHeader(final int frameLengthWithHeader, final ParsableByteArray byteWriter) {
        byteWriter.reset(7);
        final byte[] data = byteWriter.getData();
        data[0] = (byte) 0xAC;
        data[1] = (byte) 0x40;
        data[2] = (byte) 0xFF;
        data[3] = (byte) 0xFF;
        // The length is stored big-endian in 24 bits and higher bits are dropped, so 0x1000007 is
        // written as 7.
        data[4] = (byte) ((frameLengthWithHeader >> 16) & 0xFF);
        data[5] = (byte) ((frameLengthWithHeader >>  8) & 0xFF);
        data[6] = (byte) (frameLengthWithHeader & 0xFF);
    }

    public static final class AudioConfig {
        public final int sampleRate;
        public final int frameSize;
        public final int sampleCount;

        public AudioConfig(final int sampleRate, final int frameSize, final int sampleCount) {
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    /**
     * Parses the sync frame header and the start of the frame info that follows it.
     */
    public static AudioConfig parseAudioConfig(final ParsableBitArray parser) {
        final int syncWord = parser.readBits(16);
        int frameSize = parser.readBits(16);
        final int headerLength;
        if (frameSize == 0xFFFF) {
            frameSize = parser.readBits(24);
            headerLength = 7;
        }
        else {
            headerLength = 4;
        }
        // Example: a size field of 256 under sync word 0xAC41 gives 256 + 4 + 2 = 262.
        int totalFrameSize = frameSize + headerLength;
        if (syncWord == 0xAC41) {
            totalFrameSize += 2; // CRC
        }

        // Variable-length field, continued while the value is 3
        if (parser.readBits(2) == 3) {
            // Each pass skips a 2-bit chunk and repeats while the next bit is 1.
            do {
                parser.readBits(2);
            } while (parser.readBit());
        }
        final int sequenceCounter = parser.readBits(10);
        // The 3-bit field is read only when the flag bit is set, since && short-circuits.
        if (parser.readBit() && parser.readBits(3) > 0) {
            parser.skipBits(2);
        }
        final int sampleRate = parser.readBit() ? 48000 : 44100;
        final int frameRateIndex = parser.readBits(4);

        int sampleCount;
        // At 44100 only index 13 yields a count (2048); every other case outside the 48000 branch
        // ends at 0.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = adtsTable[frameRateIndex];
        }
        else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = adtsTable[frameRateIndex];
            // For some frame rates the count alternates over a cycle of five frames
            switch (sequenceCounter % 5) {
                // Example for index 3 (1601): remainders 1, 3 and 4 give 1602, so a five-frame
                // cycle holds 8008 samples.
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        }
        else {
            sampleCount = 0;
        }

        return new AudioConfig(sampleRate, totalFrameSize, sampleCount);
    }
}
