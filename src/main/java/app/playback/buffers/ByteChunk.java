/*
 * Pairs a byte array with a size value that is given separately at construction.
 */
package app.playback.buffers;

public final class ByteChunk {
    public final byte[] data;
    public final int size;

    public ByteChunk(int size, byte[] data) {
        this.data = data;
        this.size = size;
    }
}
