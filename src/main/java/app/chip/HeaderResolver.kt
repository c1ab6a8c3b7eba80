/*
 * Packs one of two callbacks into one function object: each constructor fixes a kind tag and
 * stores three arguments untyped, and invoke casts them back by that tag. The sheet form ignores
 * its argument and returns Unit, while the header form takes a header name and returns a String.
 */
package app.chip

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import io.ktor.http.content.OutgoingContent

/**
 * Serves two callbacks: kind 0 finishes hiding a sheet, kind 1 resolves a request header value.
 */
class HeaderResolver : (Any?) -> Any {
    /**
     * Only 0 or 1 is ever assigned, and invoke treats any non-zero value as the header case.
     */
    private val kind: Int
    private val subject: Any
    private val handler: Function<*>
    private val extra: Any

    constructor(sheetState: SheetState, onDismiss: () -> Unit, visible: MutableState<Boolean>) {
        kind = 0
        subject = sheetState
        handler = onDismiss
        extra = visible
    }

    constructor(
        content: OutgoingContent,
        requestHeader: (String) -> String?,
        requestHeaderValues: (String) -> List<String>?,
    ) {
        kind = 1
        subject = content
        handler = requestHeader
        extra = requestHeaderValues
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val sheetState = subject as SheetState
                val onDismiss = handler as () -> Unit
                val visible = extra as MutableState<Boolean>
                // Visibility is cleared before onDismiss runs, and both happen only when this call
                // returns false.
                if (!sheetState.e()) {
                    visible.value = false
                    onDismiss()
                }
                return Unit
            }
            else -> {
                val content = subject as OutgoingContent
                val requestHeader = handler as (String) -> String?
                val requestHeaderValues = extra as (String) -> List<String>?
                val header = value as String
                // A missing length or type yields an empty string, User-Agent falls back to the
                // request and then to "ktor-client", and other names use content headers before
                // request values, joined with ";": values a and b give "a;b", and none gives "".
                return when (header) {
                    "Content-Length" -> content.contentLength?.toString() ?: ""
                    "Content-Type" -> content.contentType?.toString() ?: ""
                    "User-Agent" -> content.headers["User-Agent"]
                        ?: requestHeader("User-Agent") ?: "ktor-client"
                    else -> (content.headers.getAll(header)
                        ?: requestHeaderValues(header) ?: emptyList())
                        .joinToString(";")
                }
            }
        }
    }
}
