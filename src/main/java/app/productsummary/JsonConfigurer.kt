package app.productsummary

import n10.g_2

/**
 * Decoder settings applied to every product summary response body.
 */
internal val jsonBuilder: g_2.() -> Unit = {
    a = false
    e = true
    d = true
    c = true
    j = true
}
