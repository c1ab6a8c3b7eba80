/*
 * Maps each u1_2 variance constant to a TypeVariance; the when is an expression, so the compiler
 * requires every constant to be covered.
 */
package types

import b00.u1_2

object VarianceConverter {
    fun toVariance(variance: u1_2): TypeVariance = when (variance) {
        u1_2.INVARIANT -> TypeVariance.INV
        u1_2.IN_VARIANCE -> TypeVariance.IN
        u1_2.OUT_VARIANCE -> TypeVariance.OUT
    }
}
