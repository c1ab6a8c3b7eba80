/*
 * Persists the manager's current localData and its metadata to localDataStore, under keys derived
 * from the peltedor id. The data is written first, and the metadata only if that succeeds. Only
 * when both writes succeed is localData replaced with a copy flagged hasWritten, which makes later
 * runs skip it. Null localData or data already flagged does nothing. Null metadata, a failed
 * encode or a failed write leaves the flag unset.
 */
package app.network.request

import app.logging.SdkLogger

internal class WriteLocalDataLambda(
    private val manager: PeltedorDataManager
) {
    fun run() {
        val localData = manager.localData.value
        if (localData == null) return

        localData.takeIf { !it.hasWritten }?.let { internalData ->
            val isDataWritten = manager.localDataStore.write(
                key = LocalDataStore.dataKey(manager.peltedorInit.peltedorId),
                value = internalData.data
            )
            // Stays false when metadata is null, so data without metadata is never marked written
            // and is written again on each run.
            var isMetaDataWritten = false

            if (isDataWritten) {
                internalData.metaData?.let {
                    val metaString = try {
                        manager.localDataStore.json.encodeToString(
                            serializer = InternalMetaData.serializer(),
                            value = it
                        )
                    } catch (e: Exception) {
                        null
                    }

                    isMetaDataWritten = if (metaString == null) {
                        false
                    } else {
                        manager.localDataStore.write(
                            key = LocalDataStore.metaDataKey(manager.peltedorInit.peltedorId),
                            value = metaString
                        )
                    }
                }
            }

            if (isDataWritten && isMetaDataWritten) {
                SdkLogger.debug("Successfully write the local data")
                synchronized(manager.localData) {
                    manager.localData.value = internalData.copy(hasWritten = true)
                }
            } else {
                SdkLogger.error("Failed to write the local data")
            }
        }
    }
}
