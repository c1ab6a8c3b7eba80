/*
 * Marker extending TypeBase that declares no members of its own.
 */
package types

interface SimpleType : TypeBase
