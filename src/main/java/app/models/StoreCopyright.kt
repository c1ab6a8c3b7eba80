package app.models

import kotlinx.serialization.Serializable

/** The copyright text that one market's store-in-store footer shows. */
@Serializable
data class StoreCopyright(
    val market: String,
    val copyrightText: String,
)
