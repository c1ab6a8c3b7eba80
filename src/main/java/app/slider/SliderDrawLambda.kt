/*
 * Packs two unrelated callbacks into one function object, chosen by branch, where first and second
 * hold the captured values that each branch casts to its own types. Branch 0 draws a slider thumb
 * into the DrawScope passed as the argument. It draws a stroked ring sized from ThumbTokens and,
 * when the inner radius state is positive, a filled inner circle. Any other branch treats the
 * argument as a Throwable. It resets the selection model's current value to its last applied
 * value, removes the given values from the selected map and prints the error.
 */
package app.slider

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import selection.SelectionModel
import tokens.ThumbTokens

@Suppress("UNCHECKED_CAST")
class SliderDrawLambda(
    @JvmField val branch: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (this.branch) {
            0 -> {
                val colorState = first as State<Color>
                val innerRadiusState = second as State<Dp>
                val drawScope = arg as DrawScope
                with(drawScope) {
                    val strokeWidth = ThumbDefaults.strokeWidth.toPx()
                    // Both radii subtract half the stroke so the ring's outer edge stays inside
                    // the thumb size, e.g. a 20px thumb with a 2px stroke gets ring radius 10 - 1
                    // = 9px.
                    val halfStroke = strokeWidth / 2
                    // Outer ring of the thumb
                    drawCircle(
                        color = colorState.value,
                        radius = (ThumbTokens.size / 2).toPx() - halfStroke,
                        style = Stroke(width = strokeWidth)
                    )
                    // Filled inner circle, only when it has a size
                    if (innerRadiusState.value > 0.dp) {
                        drawCircle(
                            color = colorState.value,
                            radius = innerRadiusState.value.toPx() - halfStroke,
                            style = Fill
                        )
                    }
                }
            }

            else -> {
                val model = first as SelectionModel
                val removed = second as Map<String, List<String>>
                val error = arg as Throwable
                // Fall back to the last applied value and drop the removed entries
                model.current.value = model.lastApplied.value
                val state = model.state
                val updated = state.selected.toMutableMap()
                // Only keys present in both maps are filtered, keeping the values not listed under
                // that key in removed.
                for ((key, _) in state.selected) {
                    if (removed.keys.contains(key)) {
                        updated[key] = updated[key]?.filter { removed[key]?.contains(it) != true }
                            ?: updated[key].orEmpty()
                    }
                }
                // Keys whose value lists end up empty are dropped from the selection entirely.
                model.state = state.copy(selected = updated.filter { it.value.isNotEmpty() })
                error.printStackTrace()
            }
        }
    }
}
