package audio;

import util.BitReader;

import util.ByteWriter;

/**
 * Helpers for writing and parsing sync frame headers
 */
public final class AdtsHelper {

    public static final int[] adtsTable             = new int[] {};

    public static void writeAdtsHeader(final int frameLengthWithHeader, final ByteWriter byteWriter) {
        byteWriter.reserve(7);
        final byte[] data = byteWriter.data;
        data[0] = (byte) 0xAC;
        data[1] = (byte) 0x40;
        data[2] = (byte) 0xFF;
        data[3] = (byte) 0xFF;
        data[4] = (byte) ((frameLengthWithHeader >> 16) & 0xFF);
        data[5] = (byte) ((frameLengthWithHeader >>  8) & 0xFF);
        data[6] = (byte) (frameLengthWithHeader & 0xFF);
    }

    public static final class AudioConfig {
        public final int sampleRate;
        public final int frameSize;
        public final int channelCount;

        public AudioConfig(final int sampleRate, final int frameSize, final int channelCount) {
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.channelCount = channelCount;
        }
    }

    /**
     * Parses the sync frame header and the start of the frame info that follows it.
     */
    public static AudioConfig parseAudioConfig(final BitReader parser) {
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
        int totalFrameSize = frameSize + headerLength;
        if (syncWord == 0xAC41) {
            totalFrameSize += 2; // CRC
        }

        // Variable-length field, continued while the value is 3
        if (parser.readBits(2) == 3) {
            do {
                parser.readBits(2);
            } while (parser.readBoolean());
        }
        final int sequenceCounter = parser.readBits(10);
        if (parser.readBoolean() && parser.readBits(3) > 0) {
            parser.skipBits(2);
        }
        final int sampleRate = parser.readBoolean() ? 48000 : 44100;
        final int frameRateIndex = parser.readBits(4);

        int sampleCount;
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = adtsTable[frameRateIndex];
        }
        else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = adtsTable[frameRateIndex];
            // For some frame rates the count alternates over a cycle of five frames
            switch (sequenceCounter % 5) {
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
