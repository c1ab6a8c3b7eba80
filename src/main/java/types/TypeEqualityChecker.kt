/*
 * Contract comparing two SimpleTypes for equality; TypeSystemContext inherits it.
 */
package types

interface TypeEqualityChecker {
    fun areEqualTypes(a: SimpleType, b: SimpleType): Boolean
}
