/*
 * A LazyValue subtype, built from a factory, that is used as a key type.
 */
package app.node

class LazyKey<T>(factory: () -> T) : LazyValue<T>(factory)
