package app.countrydata

import kotlinx.serialization.json.JsonBuilder
import y1.o_2
import y1.t0_2

// Kind 0 configures a Json builder; any other kind builds an animated content transition.
public class ConfiguredLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(receiver: Any?): Any {
        return when (kind) {
            0 -> {
                // Kind 0 requires a JsonBuilder receiver; anything else throws ClassCastException.
                val builder = receiver as JsonBuilder
                // The same two flags the bundled-asset decoder sets.
                builder.d = true
                builder.c = true
                Unit
            }
            else -> {
                val enter = androidx.compose.animation.scaleIn().b(androidx.compose.animation.fadeIn())
                val exit = androidx.compose.animation.scaleOut().b(androidx.compose.animation.fadeOut())
                o_2.b
                t0_2(enter, exit)
            }
        }
    }
}
