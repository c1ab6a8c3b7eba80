/*
 * Converts a value into another type for image loading; null means it could not be mapped.
 */
package app.image.mapper

import coil3.request.Options as n_2

interface Mapper<T : Any, V : Any> {

    fun map(from: T, context: n_2): V?
}
