/*
 * Marker extending TypeAnnotated; it declares no members.
 */
package types

interface TypeWithAttributes : TypeAnnotated
