package app.network

import com.fentavio.peltedor.PeltedorDataSource

enum class FetchSource(val label: String) {
    Network("network"),

    Local("local"),

    ETag("etag"),

    Cache("cache");

    /**
     * Only Local maps to PeltedorDataSource.Local. Network, ETag and Cache all report API.
     */
    internal fun toDataSource(): PeltedorDataSource {
        return when (this) {
            Network -> PeltedorDataSource.API
            Local -> PeltedorDataSource.Local
            ETag -> PeltedorDataSource.API
            Cache -> PeltedorDataSource.API
        }
    }
}
