/*
 * Holds one shared composable lambda that wraps a CustomerServiceLinkAction instance.
 */
package app.search.ui

import androidx.compose.runtime.internal.composableLambdaInstance

object SearchComposables {
    val singleton = composableLambdaInstance(-235127033, false, CustomerServiceLinkAction())
}
