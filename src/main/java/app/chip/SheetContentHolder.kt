/*
 * Holds one composable lambda, built once on first access to the object and shared by every
 * reader.
 */
package app.chip

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.ContentLambda

object SheetContentHolder {
    /**
     * Shared composable lambda instance.
     */
    val content: ComposableLambda = composableLambdaInstance(-1666852862, false, ContentLambda(2))
}
