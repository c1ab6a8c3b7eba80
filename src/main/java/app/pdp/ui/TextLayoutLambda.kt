/*
 * Writes the callback value into a target chosen by kind: kind 0 stores a j2_2 field in an int
 * state, others a nullable Long in h1_2.
 */
package app.pdp.ui

import render2.j2_2
import androidx.compose.runtime.MutableIntState
import z1.h1_2

internal class TextLayoutLambda(val target: Any?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (
                target as MutableIntState
            ).intValue = (value as j2_2).b.f
            else -> {
                (target as h1_2).m = value as Long?
            }
        }
    }
}
