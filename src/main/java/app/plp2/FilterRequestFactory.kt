/*
 * Builds a ProductItem request from a set of string keys.
 */
package app.plp2

interface FilterRequestFactory {
    fun createRequest(keys: Set<String>): ProductItem
}
