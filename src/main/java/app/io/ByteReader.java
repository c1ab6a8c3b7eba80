package app.io;

import java.io.IOException;

/**
 * Implementations write into buffer starting at offset, and write no more than length bytes.
 */
public interface ByteReader {
    /**
     * Read some bytes from the stream into the given buffer.
     *
     * @param buffer the buffer to fill with bytes.
     * @param offset the offset indicating where to start writing.
     * @param length the length of the bytes to write.
     * @throws IOException if an I/O error occurs whilst reading data.
     */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
