/*
 * Decoded reply carrying actions and requestId, both required.
 */
package app.rendavo

import kotlinx.serialization.Serializable

@Serializable
data class Response(val actions: List<RendavoAction>, val requestId: String)
