/*
 * Single-method contract for supplying an untyped, possibly null value on demand.
 */
package app.provider

interface ValueProvider {
    fun get(): Any?
}
