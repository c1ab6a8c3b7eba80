package obberex

import coil3.Uri
import coil3.filePath
import coil3.pathSegments
import coil3.request.Options
import coil3.request.addLastModifiedToFileCacheKey
import okio.Path.Companion.toPath

internal class FileKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // A Uri with no scheme is treated as a file path. Any other scheme gets null.
        if (data.scheme != null && data.scheme != "file") return null

        // Check if the data is a file Uri that is not an asset.
        val path = data.path
        if (path != null) {
            if (data.scheme == "file" &&
                data.pathSegments.firstOrNull() == "android_asset"
            ) {
                return null
            }
        } else {
            return null
        }

        // Without the last-modified option, this keyer produces no key.
        if (!options.addLastModifiedToFileCacheKey) return null

        // Use the file's last modified time so the key changes when the file changes.
        val filePath = data.filePath ?: return null
        // Reads file metadata on every call, so each key costs a file-system lookup.
        val metadata = options.fileSystem.metadata(filePath.toPath())
        return "$data-${metadata.lastModifiedAtMillis}"
    }
}
