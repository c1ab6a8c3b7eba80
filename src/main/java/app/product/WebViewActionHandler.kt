/*
 * Adds each key and value pair it receives as a request property on the wrapped connection.
 * addRequestProperty appends, so a repeated key keeps its earlier values.
 */
package app.product

import java.net.HttpURLConnection

class RequestPropertyAdder(private val connection: HttpURLConnection) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        connection.addRequestProperty(key, value)
    }
}
