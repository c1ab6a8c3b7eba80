/*
 * Reads an AudioSpecificConfig bit stream into a sample rate, a channel count and an "mp4a.40.N"
 * codec string. Fields are read in order: object type, sampling frequency and channel
 * configuration. For object types 5 and 29 an extension rate and the underlying object type
 * follow, and the GA-specific fields are read only when requested. Malformed values raise
 * ParserException, as do unsupported object types or epConfig values, which are flagged as
 * unsupported. A zero channel configuration under GA parsing throws UnsupportedOperationException
 * instead.
 */
package audio;

import androidx.media3.common.util.Log;

import androidx.media3.common.util.ParsableBitArray;

import androidx.media3.common.ParserException;


/**
 * Parse AudioSpecificConfig
 */
public final class AudioSpecificConfigParser {

    public static final int[] sampleRateTable     = new int[] {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Channel count for each 4-bit channel configuration; -1 marks configurations that are
     * rejected as malformed.
     */
    public static final int[] frameLengthTable     = new int[] {-1, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    public static final class ParsedConfig {
        public final int sampleRate;
        public final int channelCount;
        public final String codecName;

        public ParsedConfig(final int sampleRate, final int channelCount, final String codecName) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.codecName = codecName;
        }
    }

    public static ParsedConfig parseAudioSpecificConfig(final ParsableBitArray reader, final boolean parseGaSpecificConfig) throws ParserException {
        int audioObjectType;

        int tmpAudioObjectType = reader.readBits(5);
        // Escape value: 31 is followed by 6 more bits, giving object types 32 to 95.
        if (tmpAudioObjectType == 31) {
            tmpAudioObjectType = 32 + reader.readBits(6);
        }
        audioObjectType = tmpAudioObjectType;
        final int samplingFrequencyIndex = reader.readBits(4);
        int sampleRate;
        // Index 15 means an explicit 24-bit rate follows; 13 and 14 have no table entry and are
        // rejected.
        if (samplingFrequencyIndex == 15) {
            sampleRate = reader.readBits(24);
        }
        else {
            if (samplingFrequencyIndex >= 13) {
                throw ParserException.createForMalformedContainer(null, null);
            }
            sampleRate = sampleRateTable[samplingFrequencyIndex];
        }
        int channelConfiguration = reader.readBits(4);
        // Built from the object type read first, before any override below, so type 5 yields
        // "mp4a.40.5" even when the underlying type is 2.
        final String codecName = "mp4a.40." + audioObjectType;

        if (audioObjectType == 5 || audioObjectType == 29) {
            // Object types 5 and 29 carry an extension sampling frequency and the underlying object type
            final int extensionSamplingFrequencyIndex = reader.readBits(4);
            if (extensionSamplingFrequencyIndex == 15) {
                sampleRate = reader.readBits(24);
            }
            else {
                if (extensionSamplingFrequencyIndex >= 13) {
                    throw ParserException.createForMalformedContainer(null, null);
                }
                sampleRate = sampleRateTable[extensionSamplingFrequencyIndex];
            }
            // Replaces the object type, so the GA checks below apply to the underlying type, not
            // to 5 or 29.
            audioObjectType = reader.readBits(5);
            if (audioObjectType == 31) {
                audioObjectType = 32 + reader.readBits(6);
            }
            // Type 22 carries its own channel configuration here, replacing the one read earlier.
            if (audioObjectType == 22) {
                channelConfiguration = reader.readBits(4);
            }
        }

        if (parseGaSpecificConfig) {
            switch (audioObjectType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    // A set frameLengthFlag is only logged, and parsing continues.
                    if (reader.readBit()) { // frameLengthFlag
                        Log.w("", "Unexpected frameLengthFlag = 1");
                    }
                    if (reader.readBit()) { // dependsOnCoreCoder
                        reader.skipBits(14); // coreCoderDelay
                    }
                    final boolean extensionFlag = reader.readBit();
                    // A zero configuration maps to -1 in the channel table, and here it stops
                    // parsing with an unchecked exception rather than ParserException.
                    if (channelConfiguration == 0) {
                        throw new UnsupportedOperationException();
                    }
                    else {
                        if (audioObjectType == 6 || audioObjectType == 20) {
                            reader.skipBits(3); // layerNr
                        }
                        if (extensionFlag) {
                            if (audioObjectType == 22) {
                                reader.skipBits(16); // numOfSubFrame; layer_length
                            }
                            if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                                reader.skipBits(3); // resilienceFlags
                            }
                            reader.skipBits(1); // extensionFlag3
                        }
                    }
                    break;
                default:
                    // Any object type outside the listed GA types is rejected when GA parsing is
                    // requested.
                    throw ParserException.createForUnsupportedContainerFeature("Unsupported audio object type: " + audioObjectType);
            }
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                {
                    // Error-resilient types carry a 2-bit epConfig, and values 2 and 3 are
                    // refused.
                    final int epConfig = reader.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ParserException.createForUnsupportedContainerFeature("Unsupported epConfig: " + epConfig);
                    }
                }
                break;
                default:
                    break;
            }
        }
        // readBits(4) yields 0 to 15, all within the 16-entry table.
        if (channelConfiguration < 0 || channelConfiguration >= frameLengthTable.length) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        // Example: configuration 7 gives 8 channels and 2 gives 2, while configuration 0 maps to
        // -1 and is rejected below.
        final int channelCount = frameLengthTable[channelConfiguration];
        if (channelCount == -1) {
            throw ParserException.createForMalformedContainer(null, null);
        }

        return new ParsedConfig(sampleRate, channelCount, codecName);
    }
}
