/*
 * A single Function2 whose body is chosen by kind. Kind 0 draws a close card for a non-null
 * captured callback, kind 1 shows a features label from an EnvironmentInfo title name, kind 2
 * renders ReviewResponse for captured ReviewData, and any other kind returns the captured value
 * cast to Context. The captured value must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.settings

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.debugconsole.EnvironmentInfo
import app.product.ReviewData
import app.product.ReviewResponse
import app.slider.ChatListener
import app.slider.CloseIcons
import app.slider.FeaturesLabelComposable
import app.ui.buttons.ClickableCard
import kotlin.jvm.functions.Function2

/** Several lambdas merged into one class; [kind] selects which body runs. */
class DispatchLambda(val captured: Any?, val kind: Int) :
    Function2<Any?, Any?, Any> {

    // Always selects the review body, whatever kind is passed.
    constructor(data: ReviewData, kind: Int) : this(data, 2)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                // A null callback draws nothing, and the branch still returns Unit.
                val closeAction = captured as (() -> Unit)?
                if (closeAction != null) {
                    ClickableCard(
                        onClick = closeAction,
                        modifier = ChatListener.cardDefaults,
                        content = { Icon(CloseIcons.close, contentDescription = null) },
                    )
                }
                return Unit
            }
            1 -> {
                val env = captured as EnvironmentInfo
                FeaturesLabelComposable(label = env.title.name)
                return Unit
            }
            2 -> {
                val meta = captured as ReviewData
                // Only this branch reads p1, which must be the Composer; p2 is never used.
                ReviewResponse(meta, p1 as Composer, 1)
                return Unit
            }
            else -> return captured as Context
        }
    }
}
