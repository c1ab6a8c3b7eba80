/*
 * Json settings for decoding stock responses: unknown keys fail, while input is otherwise read
 * leniently.
 */
package app.productdata

import kotlinx.serialization.json.JsonBuilder

val AppJsonConfig: (JsonBuilder) -> Unit = {
        it.ignoreUnknownKeys = false
        it.coerceInputValues = true
        it.encodeDefaults = true
        it.isLenient = true
        it.allowSpecialFloatingPointValues = true
    }
