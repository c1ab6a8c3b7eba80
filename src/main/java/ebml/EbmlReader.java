/*
 * Reads fixed-length big-endian unsigned integers into the shared 8-byte scratch buffer. It also
 * holds an element stack, a varint reader and position fields for element parsing.
 */
package ebml;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public final ArrayDeque<OpenElement> elementStack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();
    
    public androidx.media3.extractor.mkv.EbmlProcessor currentElement;
    public final byte[] scratch = new byte[8];
    public int depth;
    public int pendingSize;
    public long elementPosition;

    // Reads a big-endian unsigned value of the given byte length.
    public final long readVarLong(ExtractorInput reader, int size) throws IOException {
        byte[] buffer = scratch;
        // size must be at most 8 to fit in scratch. readFully fills the buffer or throws.
        reader.readFully(buffer, 0, size);
        
        long value = 0L;
        for (int i = 0; i < size; i++) {
            // For bytes 0x01 0x02 and size 2 the value is 258. A size of 8 with a high first bit
            // gives a negative long.
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }
    
    public static final class OpenElement {
        public final int elementId;
        public final long elementOffset;
        
        public OpenElement(int elementId, long elementOffset) {
            this.elementId = elementId;
            this.elementOffset = elementOffset;
        }
    }
}
