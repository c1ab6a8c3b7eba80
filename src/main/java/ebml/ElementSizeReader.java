/*
 * Decodes a variable-length integer by peeking at the input rather than consuming it, and counts
 * the bytes peeked in bytesRead across calls.
 */
package ebml;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class ElementSizeReader {
    public final ParsableByteArray scratchBuffer;
    public int bytesRead;
    
    public ElementSizeReader() {
        this.scratchBuffer = new ParsableByteArray(8);
    }
    
    // Returns Long.MIN_VALUE when the first byte carries no length marker.
    public final long readVint(ExtractorInput reader) throws IOException {
        ParsableByteArray buffer = scratchBuffer;
        reader.peekFully(buffer.getData(), 0, 1, false);
        
        int firstByte = buffer.getData()[0] & 0xFF;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        
        int mask = 0x80;
        int length = 0;
        
        // Counts the leading zero bits. First byte 0x40 stops at mask 0x40 with length 1, so one
        // more byte follows; 0x81 gives length 0.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }
        
        // The marker bit is cleared; for 0x81 the value is 1.
        long value = firstByte & ~mask;
        // Peeks continue after the first peeked byte. With length 0, nothing more is read.
        reader.peekFully(buffer.getData(), 1, length, false);
        
        for (int i = 0; i < length; i++) {
            value = (value << 8) + (buffer.getData()[i + 1] & 0xFF);
        }
        
        bytesRead += length + 1;
        return value;
    }
}
