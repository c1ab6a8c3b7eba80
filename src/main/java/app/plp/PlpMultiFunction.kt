/*
 * A single class serves several two-argument callbacks. Kind 0 only checks its arguments' types
 * and returns Unit. Kind 1 returns the Entry's value. Every other kind draws an action button with
 * a fixed drawable and content description.
 */
package app.plp

import app.slider.ActionButtonComposable
import androidx.compose.runtime.Composer
import uk.co.welnevio.android.R

class PlpMultiFunction(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    // kind picks which of the shared two-argument lambdas this instance stands for
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> { a as String; b as Boolean; Unit }
        1 -> { a as ValueScope; val u = (b as ValueHolder.Entry).value; u }
        else -> {
            val composer = a as Composer
            val changedBits = b as Int
            // For example, changedBits 2 gives 2 and 3 = 2, so the first argument is false and the
            // button can be skipped if nothing else requires it.
            if (composer.shouldExecute(changedBits and 3 != 2, changedBits and 1)) {
                ActionButtonComposable.invoke(
                    ResourceLoader.drawable(R.drawable.creditpay_m_default, composer),
                    StringResources.string(R.string.nextpay_icon_content_description, composer),
                    null, 0L, composer, 0, 12,
                )
            } else composer.skipToGroupEnd()
            Unit
        }
    }
}
