/*
 * Holds a stored value alongside an optional mapper from P to T.
 */
package app.network2

internal class CachedMapping<P, T> {
    var value: Any? = null
    var mapper: ((P) -> T)? = null
}
