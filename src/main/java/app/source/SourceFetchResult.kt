package app.source

import app.image.DataSourceType
import app.image.ImageSource

/**
 * Result of a successful source fetch operation.
 *
 * Contains the resolved ImageSource, MIME type, and data source type.
 *
 * @property source The resolved image source
 * @property mimeType The MIME type of the image, if known
 * @property dataSource The type of data source
 */
data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSourceType
) : SourceFetchable
