/*
 * Holds one initializer collection, built once, that registers SerializedEntry with a
 * NavLinkMapper.
 */
package app.navigation.types

import app.navigation.NavLinkMapper
import lifecycle.viewmodel.ViewModelInitializerBuilder

object SerializerRegistry {
    val serializers = ViewModelInitializerBuilder().apply {
        addInitializer(SerializedEntry::class, NavLinkMapper(2))
    }.build()
}
