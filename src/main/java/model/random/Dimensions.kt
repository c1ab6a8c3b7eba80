/*
 * Mutable width and height pair, both starting at zero.
 */
package model.random

class Dimensions {
    var width: Float = 0f
    var height: Float = 0f
}
