/*
 * Marker extending TypeAnnotated; TypeSystemContext.getTypeParameterOf takes this type.
 */
package types

interface TypeMarker : TypeAnnotated
