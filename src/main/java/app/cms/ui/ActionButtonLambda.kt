/*
 * Returns a composable that shows an ActionButton, remembering the click lambda per handler across
 * recompositions.
 */
package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cms.state.ActionHandler

fun actionButtonLambda(handler: ActionHandler): @Composable () -> Unit = {
    val onClick = remember(handler) { { handler.onAction() } }
    ActionButton(onClick)
}
