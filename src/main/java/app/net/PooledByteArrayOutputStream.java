/*
 * ByteArrayOutputStream whose backing arrays are borrowed from a BufferPool and returned to it,
 * instead of being allocated and left for collection.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final BufferPool pool;

    public PooledByteArrayOutputStream(BufferPool bufferPool, int i) {
        this.pool = bufferPool;
        // Asks the pool for at least 256 bytes; for example, a size hint of 0 borrows for 256.
        this.buf = bufferPool.getBuf(Math.max(i, 256));
    }

    @Override // java.io.ByteArrayOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.pool.returnBuf(this.buf);
        // buf is cleared after it is returned, so this stream stops referring to an array the pool
        // may hand out again.
        this.buf = null;
        super.close();
    }

    public final void ensureCapacity(int i) {
        int i2 = this.count;
        byte[] bArr = this.buf;
        // When count plus the incoming length exceeds the array, a buffer of twice the needed size
        // is borrowed, the used bytes are copied, and the old array goes back to the pool. For
        // example, 1000 used bytes plus 100 more in a 1024-byte array requests 2200.
        if (i2 + i > bArr.length) {
            BufferPool bufferPool = this.pool;
            byte[] bArr2 = bufferPool.getBuf((i2 + i) * 2);
            System.arraycopy(bArr, 0, bArr2, 0, this.count);
            this.pool.returnBuf(bArr);
            this.buf = bArr2;
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.pool.returnBuf(this.buf);
    }

    @Override // java.io.ByteArrayOutputStream
    public final synchronized void write(byte[] bArr, int i, int i2) {
        // Growing through ensureCapacity first means the superclass never has to allocate a larger
        // array itself.
        ensureCapacity(i2);
        super.write(bArr, i, i2);
    }

    @Override // java.io.ByteArrayOutputStream
    public final synchronized void write(int i) {
        ensureCapacity(1);
        super.write(i);
    }
}
