/*
 * Value pair of a group and an optional data offset.
 */
package app.composition

data class ObjectLocation(val group: Int, val dataOffset: Int?)
