package model.random

import java.util.Random

/**
 * Holds a [Random] together with plain and boxed double and float values.
 */
class RandomHolder(val random: Random) {
    var doubleValue: Double = 0.0
    /**
     * Boxed fields start as null, while the plain ones start at zero.
     */
    var boxedDouble: Double? = null
    var floatValue: Float = 0.0f
    var boxedFloat: Float? = null
}
