/*
 * Acts as one function object whose behaviour is chosen by the integer given at construction, so a
 * single class can serve as a Json builder action or as a transition factory.
 */
package app.countrydata

import kotlinx.serialization.json.JsonBuilder
import androidx.compose.animation.ContentTransform as t0_2

// Kind 0 configures a Json builder; any other kind builds an animated content transition.
public class ConfiguredLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(receiver: Any?): Any {
        return when (kind) {
            0 -> {
                // The cast is unchecked, so kind 0 with a receiver that is not a JsonBuilder
                // throws ClassCastException.
                val builder = receiver as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                Unit
            }
            else -> {
                // The receiver is ignored here; both enter and exit combine scaling with fading.
                val enter = androidx.compose.animation.scaleIn().plus(androidx.compose.animation.fadeIn())
                val exit = androidx.compose.animation.scaleOut().plus(androidx.compose.animation.fadeOut())
                t0_2(enter, exit)
            }
        }
    }
}
