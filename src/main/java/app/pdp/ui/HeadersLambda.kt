/*
 * Callback whose behaviour depends on kind: kind 0 forwards the value of a clicked link to a
 * stored handler, and any other kind fills a header builder from the service's config, extra
 * headers and auth token, in that order.
 */
package app.pdp.ui

import app.network.ParameterizedNetworkService

internal class HeadersLambda(val data: Any?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onUrlClick = data as Function1<Any?, Unit>
                val link = value as j5.m_2
                // Only the b_2 variant is accepted; any other j5.m_2 throws ClassCastException.
                onUrlClick((link as j5.m_2.b_2).a)
            }
            else -> {
                val service = data as ParameterizedNetworkService
                val headers: rw.s_2 = value as kw.m_2
                val config = service.config
                val defaultHeaders = config.accessHeader
                val persona = config.persona

                // The access header is a name/value pair and is skipped when absent.
                if (defaultHeaders != null) {
                    headers.e(defaultHeaders.first, defaultHeaders.second)
                }

                // An empty persona adds no header.
                if (persona.length > 0) {
                    headers.e("x-next-persona", persona)
                }

                val additionalHeaders = service.additionalHeaders

                if (additionalHeaders != null) {
                    for (header in additionalHeaders.entries) {
                        val k = header.key
                        val v = header.value
                        // Entries with an empty key or value are skipped.
                        if (k.length > 0 && v.length > 0) {
                            headers.e(k, v)
                        }
                    }
                }

                // Added on every call, whatever the other settings.
                headers.e("Accept-Language", config.languageCode)
                val authToken = service.authHeader

                // Added only when the token and its value are non-null.
                if (authToken?.second != null) {
                    headers.e(authToken.first, authToken.second as String)
                }
            }
        }
    }
}
