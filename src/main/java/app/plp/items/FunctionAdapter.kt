/*
 * Turns one of three targets into a one-argument function chosen by kind. Kind 0 runs a
 * no-argument lambda and ignores the argument. Kind 1 navigates a NavController to the environment
 * details screen, passing the argument as EnvironmentInfo JSON. Any other kind stores the string
 * argument in a MutableState, and each call returns Unit.
 */
package app.plp.items

import androidx.compose.runtime.MutableState
import app.navigation.types.NavController
import app.debugconsole.EnvironmentInfo
import app.debugconsole.navigation.DebugConsoleScreens
import kotlinx.serialization.json.Json

class FunctionAdapter(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
                return Unit
            }
            // The argument must be an EnvironmentInfo here, otherwise the cast throws.
            1 -> {
                (target as NavController).navigateTo(
                    DebugConsoleScreens.EnvironmentDetails(
                        Json.encodeToString(EnvironmentInfo.serializer(), p1 as EnvironmentInfo)
                    )
                )
                return Unit
            }
            else -> {
                (target as MutableState<String>).value = p1 as String
                return Unit
            }
        }
    }
}
