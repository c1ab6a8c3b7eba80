/*
 * Wraps an okio sink so that the first IOException is reported once through onError, and every
 * later write, flush or close is silently dropped.
 */
package io.sink

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

internal class FaultTolerantSink(
    delegate: Sink,
    val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    // Hard fail & silence the rest of the output, if IOException happens.
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping still consumes the bytes from source, as a completed write would.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun close() {
        // After a failure, close does not reach the delegate.
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
