/*
 * Holds fetched text with its source, optional metadata and a written flag.
 */
package app.network.request

import app.network.FetchSource

internal data class InternalData(
    val data: String,
    val source: FetchSource,
    val metaData: InternalMetaData?,
    val hasWritten: Boolean,
)
