package app.productsummary

import kotlinx.serialization.json.JsonBuilder

/**
 * Decoder settings applied to every product summary response body.
 */
internal val jsonBuilder: JsonBuilder.() -> Unit = {
    a = false
    e = true
    d = true
    c = true
    j = true
}
