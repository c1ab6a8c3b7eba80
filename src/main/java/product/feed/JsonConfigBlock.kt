/*
 * Json settings that let decoding skip keys the target class lacks.
 */
package product.feed

import kotlinx.serialization.json.JsonBuilder

internal val JsonConfigBlock: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
