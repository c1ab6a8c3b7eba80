/*
 * Supplies the bodies of two three-argument composable slots, with kind choosing the branch. Kind
 * 0 draws the response-body section of a network request details screen inside an
 * AnimatedVisibilityScope. Any other kind shows a size sheet as a LazyItemScope item. Fields first
 * and second carry the values each branch captures, and the three arguments are the receiver
 * scope, the current Composer and the change flags. Each branch builds a composable lambda and
 * calls it at once with the given composer and flags 0.
 */
package app.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.pdp.state.PdpState
import app.platform.ResponseHolder
import app.quickadd.SizeSheet
import app.sheet.SheetParams

class ResponseBodyLambda(
            private val kind: Int,
            private val first: Any?,
            private val second: Any?,
        ) : Function3<Any?, Any?, Any?, Any?> {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                when (kind) {
            0 -> {
                // Kind 0 expects first to be the details UI state and second the response holder;
                // wrong types throw ClassCastException.
                val state = first as NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState
                val responseHolder = second as ResponseHolder
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                    p3 as Int

                    // The content reads processedResponseBody from the state captured in first,
                    // not from any newer state.
                    val content: @Composable () -> Unit = {
                        Column(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                        ) {
                            val body = state.processedResponseBody
                            // With no processed body the Column has no children, leaving only its
                            // padding.
                            if (body != null) {
                                // Taps on this label go to a DetailsClickLambda of kind 0 built
                                // from the response holder and the state.
                                Text(
                                    text = "Copy Response Body",
                                    modifier = Modifier
                                        .clickable(onClick = DetailsClickLambda(0, responseHolder, state) as () -> Unit)
                                        .padding(bottom = 8.dp),
                                    color = MaterialTheme.colorScheme.primary,
                                    style = MaterialTheme.typography.labelLarge
                                )

                                // SECTION HEADER
                                Text(
                                    text = "Response Body",
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    style = MaterialTheme.typography.labelLarge
                                )

                                // DATA DISPLAY
                                val text = if (body.prettyPrinted) {
                                    // prettyPrinted chooses the text and the style together: a
                                    // pretty body shows in monospace bodySmall, a raw one in
                                    // bodyMedium.
                                    body.pretty
                                } else body.raw
                                val bodyStyle = if (body.prettyPrinted) {
                                    MaterialTheme.typography.bodySmall.copy(
                                        fontFamily = FontFamily.Monospace
                                    )
                                } else {
                                    MaterialTheme.typography.bodyMedium
                                }
                                // fillMaxWidth(1.0f) makes the body span the full padded column
                                // even when the text is short.
                                Text(
                                        text = text,
                                        style = bodyStyle,
                                        modifier = Modifier.fillMaxWidth(1.0f),
                                    )
                            }
                        }
                    }
                    // Composable lambdas compile to functions taking the composer and change flags.
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                return Unit
                        }
            else -> {
                // Any kind other than 0 expects first to be the size selector and second the sheet
                // parameters.
                val sizeSelector = this.first as PdpState.SizeSelector
                val params = this.second as SheetParams
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                p3 as Int
                // The sheet gets null as its first argument, then the selector and the params'
                // payload.
                val content: @Composable () -> Unit = {
                    SizeSheet(null, sizeSelector, params.payload)
                }
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
                return Unit
                            }
        }
            }
}
