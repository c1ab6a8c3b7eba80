package app.plp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.plp.banner.animatedSearchBanner
import app.plp.viewmodel.SearchBanner
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Draws the animated search banner. Its value comes from enabledState, and changes go to content.
 */
class ItemContent(
    val sheet: SearchBanner,
    val content: (Boolean) -> Unit,
    val enabled: Boolean,
    val enabledState: MutableState<Boolean>,
) : Function3<k2.w_2, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: k2.w_2,
        p2: Composer,
        p3: Int,
    ) {
        // Runs unless the flags show no change and no forced recompose; otherwise the group is
        // skipped.
        when (p2.shouldExecute((p3 and 0b10001) != 0b10000, p3 and 0b0001)) {
            true -> run {
                val modifier = Modifier.fillMaxWidth(1.0f)
                // Reading the state here makes this content recompose whenever it changes.
                val value = enabledState.value
                val contentChanged = p2.changed(content)
                var onValueChange = p2.rememberedValue()
                // Rebuilt only when content changes, so the banner gets the same lambda across
                // recompositions.
                if (contentChanged || onValueChange === Composer.Empty) {
                    onValueChange = { checked: Boolean -> content(checked) }
                    p2.updateRememberedValue(onValueChange)
                }
                animatedSearchBanner(
                    modifier,
                    sheet,
                    value,
                    onValueChange as (Boolean) -> Unit,
                    enabled,
                    p2,
                    3078,
                )
            }
            else -> run {
                p2.skipToGroupEnd()
            }
        }
    }
}
