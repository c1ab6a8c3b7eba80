/*
 * Builds a three-argument function object whose body depends on kind. Kind 0 casts the captured
 * value to a click callback, shows a caption and the DebugIdsScreen content, and returns Unit. Any
 * other kind casts it to o2_2 and returns what m0_2.a gives for a t3_2 around a holder. That
 * holder is remembered once and then changed in place whenever any of the five inputs it tracks
 * stops matching. When that happens, its field f is recomputed through w2_2.b.
 */
package app.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import search.ui2.Caption
import app.debug.ui.DebugIdsScreen
import render2.o2_2
import render2.p2_2
import androidx.compose.ui.text.font.FontWeight
import q2.s3_2
import q2.t3_2
import q2.w2_2
import w4.m0_2
import androidx.compose.ui.Modifier
import z4.b2_2

class AccountDetailsLambda(
    val captured: Any,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    @Composable
    override fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // None of the three arguments is read in either branch; only kind and captured decide what
        // is shown.
        when (kind) {
            0 -> {
                val onClick = captured as () -> Unit

                Caption(text = "ACCOUNT DETAILS")
                DebugIdsScreen.Content(onClick)
                return Unit
            }

            else -> {
                val selectedTextStyle = captured as o2_2
                // These .current reads are the inputs the holder tracks below; a change in any of
                // them is caught by the comparison further down.
                val localDensity = b2_2.h_4.current
                val localResolver = b2_2.k_3.current
                val localLayoutDirection = b2_2.n_3.current

                // This is recalculated only when the style or the layout direction changes;
                // otherwise the stored result is reused on recomposition.
                val mergedStyle =
                    remember(selectedTextStyle, localLayoutDirection) {
                        p2_2.a(
                            selectedTextStyle,
                            localLayoutDirection,
                        )
                    }
                // This is keyed on the resolver and the merged style. Null fields fall back to
                // FontWeight.Normal or to the literal defaults shown.
                val asyncTypefaceResult =
                    remember(localResolver, mergedStyle) {
                        val textSpanStyle = mergedStyle.a
                        localResolver.b(
                            textSpanStyle.f,
                            textSpanStyle.c ?: FontWeight.Normal,
                            textSpanStyle.d?.a ?: 0,
                            textSpanStyle.e?.a ?: 0xffff,
                        )
                    }
                // The first holder is computed from the style as given, before it is merged.
                val holder =
                    remember {
                        val initialValue = asyncTypefaceResult.value
                        s3_2().apply {
                            a = localLayoutDirection
                            b = localDensity
                            c = localResolver
                            d = selectedTextStyle
                            e = initialValue
                            f = w2_2.b(selectedTextStyle, localDensity, localResolver)
                        }
                    }
                val valueOrNull = asyncTypefaceResult.value

                // The check compares with equals, so an equal but distinct object causes no
                // recompute. On the first pass d still holds the unmerged style, so a merged style
                // that differs from it refreshes the holder at once.
                val stateChanged =
                    localLayoutDirection != holder.a ||
                            localDensity != holder.b ||
                            localResolver != holder.c ||
                            mergedStyle != holder.d ||
                            valueOrNull != holder.e

                // All five fields are stored, so f is computed again only after a later input
                // differs from these values.
                if (stateChanged) {
                    holder.a = localLayoutDirection
                    holder.b = localDensity
                    holder.c = localResolver
                    holder.d = mergedStyle
                    holder.e = valueOrNull

                    val newResult =
                        w2_2.b(
                            mergedStyle,
                            localDensity,
                            localResolver,
                        )

                    holder.f = newResult
                }

                // The holder instance never changes, so this t3_2 is built once and keeps the same
                // holder object whose fields are updated above.
                val paragraphLoader = remember(holder) { t3_2(holder) }

                return m0_2.a(
                    Modifier.Companion,
                    paragraphLoader,
                )
            }
        }
    }
}
