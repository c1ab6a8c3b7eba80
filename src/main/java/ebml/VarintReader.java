package ebml;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
    /**
     * Index i holds the marker bit that is set when the varint is i+1 bytes long.
     */
    public static final long[] LENGTH_MASKS = new long[]{128, 64, 32, 16, 8, 4, 2, 1};
    
    public final byte[] buffer = new byte[8];
    public int state;
    public int length;
    
    /**
     * Joins length bytes in big-endian order. length must be 1 to 8. For example, 0x41 0x02 with
     * length 2 and removeMask gives (0x01 << 8) | 0x02 = 258.
     */
    public static long decodeVarint(byte[] bytes, int length, boolean removeMask) {
        long value = bytes[0] & 0xFFL;
        if (removeMask) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 0xFFL);
        }
        return value;
    }

    // Returns -1 at end of input and -2 when the varint is longer than maxLength.
    public final long readVarint(ExtractorInput reader, boolean allowEndOfInput, boolean removeMask, int maxLength) throws IOException {
        byte[] buf = buffer;
        
        // state 1 means the length is known but the body is not yet read. If readFully throws, the
        // next call reuses the stored length without reading the first byte again.
        if (state == 0) {
            if (!reader.readFully(buf, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            
            int firstByte = buf[0] & 0xFF;
            
            // The position of the highest set bit gives the total length.
            int computedLength = -1;
            for (int i = 0; i < 8; i++) {
                if ((LENGTH_MASKS[i] & firstByte) != 0) {
                    computedLength = i + 1;
                    break;
                }
            }
            
            this.length = computedLength;
            // Only a zero first byte has no marker bit.
            if (computedLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }

        int len = length;
        
        if (len > maxLength) {
            // state is reset so the next call starts with a fresh read.
            state = 0;
            return -2L;
        }
        
        // A one-byte varint is already fully in buf from the first read.
        if (len != 1) {
            reader.readFully(buf, 1, len - 1);
        }
        
        state = 0;
        return decodeVarint(buf, length, removeMask);
    }
}
