/*
 * Copies a network source into an in-memory buffer, closing the source afterwards.
 */
package app.network2

import app.main.NetworkSource
import okio.Buffer

internal suspend fun NetworkSource.readBuffer(): Buffer {
    use {
        val output = Buffer()
        it.toImageSource(sink = output)
        return output
    }
}
