/*
 * Pairs a server state with a configuration that may be absent.
 */
package response

import server.ServerState
import app.serverconfig.ServerConfiguration

data class ParsedResponse (
    val state: ServerState,
    val configuration: ServerConfiguration?,
)
