/*
 * Padding-receiving content slot that builds a ConsentScreenLambda from the inner padding and all
 * eleven captured values, then passes it as content to u3_2.a.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chip.u3_2
import kotlin.jvm.functions.Function3

class ConsentBannerLambda(
    val expanded: Boolean,
    val onDismiss: (Any?) -> Unit,
    val showLogo: Boolean,
    val showTitle: Boolean,
    val onSettings: (Any?) -> Unit,
    val showClose: Boolean,
    val showAccept: Boolean,
    val onAccept: () -> Unit,
    val onReject: () -> Unit,
    val useDarkTheme: Boolean,
    val state: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        innerPadding: PaddingValues,
        p1: Composer,
        p2: Int,
    ) {
        u3_2.a(
            content =
                ConsentScreenLambda(
                    innerPadding,
                    expanded,
                    onDismiss,
                    showLogo,
                    showTitle,
                    onSettings,
                    showClose,
                    showAccept,
                    onAccept,
                    onReject,
                    useDarkTheme,
                    state,
                ),
        )
    }
}
