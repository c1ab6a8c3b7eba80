/*
 * Empty root marker; TypeMarker and TypeWithAttributes extend it.
 */
package types

interface TypeAnnotated
