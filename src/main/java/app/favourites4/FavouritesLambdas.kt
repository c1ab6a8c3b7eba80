/*
 * Holds two shared composable lambdas. The first forwards its argument to FavouritesRowContent
 * case 0, which draws nothing. The second is built from r1_2(2).
 */
package app.favourites4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import render2.r1_2

object FavouritesLambdas {
    val primaryLambda: @Composable (Any?) -> Unit = { FavouritesRowContent(0)(it) }

    val secondaryLambda: ComposableLambda = composableLambdaInstance(-1583018963, false, r1_2(2))
}
