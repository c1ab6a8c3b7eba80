/*
 * Writes one value of type T into file through fileSystem, encoding it with ValueEncoder. The
 * handle and the sink are both closed by use after each write.
 */
package app.io2

import f20.k_2
import f20.m_2
import f20.w_2
import f20.z_2
import o7.SuspendWriter
import s7.ValueEncoder

class FileWriter<T>(
    fileSystem: m_2,
    file: z_2
) : FieldValue<T>(fileSystem, file), SuspendWriter<T> {

    override suspend fun write(value: T) {
        // Refuses to write once closeGuard reports the scope closed.
        check(!closeGuard.isClosed.get()) { "This scope has already been closed." }
        fileSystem.D(file).use { handle ->
            w_2.a(k_2.n(handle)).use { bufferedSink ->
                ValueEncoder.encodeTo(value, bufferedSink)
                handle.flush()
            }
        }
    }
}
