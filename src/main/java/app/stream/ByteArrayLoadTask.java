/*
 * Reads an entire source into memory, growing an array until end of input or cancellation, then
 * stores a trimmed copy as the result. The source is closed even when reading fails.
 */
package app.stream;

import chunk.ChunkLoader;

import format.CaptionFormat;

import java.io.IOException;
import java.util.Arrays;

import source.ByteSource;
import source.SourceSpec;
import source.SourceUtils;

public abstract class ByteArrayLoadTask extends DataRequest {
    public byte[] data;
    public volatile boolean canceled = false;

    public ByteArrayLoadTask(ByteSource source, SourceSpec dataSpec, int flags, CaptionFormat listener, int priority, Object tag, long position, long length) {
        super(source, dataSpec, flags, listener, priority, tag, position, length);
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(dataSpec);
            int bytesRead = 0;
            int total = 0;
            // Reads in 16 KiB steps, growing the buffer as needed, until end of input or cancellation.
            while (bytesRead != -1 && !this.canceled) {
                // data must be non-null before load runs. Growth keeps at least 16384 free bytes
                // after total; with length 16384 and total 10000, the array grows to 32768 before
                // the next read.
                byte[] buffer = this.data;
                if (buffer.length < total + 16384) {
                    this.data = Arrays.copyOf(buffer, buffer.length + 16384);
                }
                bytesRead = this.dataSource.read(this.data, total, 16384);
                if (bytesRead != -1) {
                    total += bytesRead;
                }
            }
            // A canceled load sets no result. The cast requires this object to be a
            // ChunkLoader.StoredLoadTask.
            if (!this.canceled) {
                ((ChunkLoader.StoredLoadTask) this).result = Arrays.copyOf(this.data, total);
            }
        } finally {
            SourceUtils.close(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }
}
