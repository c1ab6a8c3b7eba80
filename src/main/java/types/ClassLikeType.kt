/*
 * Marker for class-like types: a SimpleType that declares no members.
 */
package types

interface ClassLikeType : SimpleType
