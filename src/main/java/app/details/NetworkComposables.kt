/*
 * Holds three composable lambdas created once when the object initialises. Each wraps selector 0
 * of its function class under a fixed integer key, and CenteredTopAppBarFunction reads
 * collapseContent.
 */
package app.details

import androidx.compose.runtime.internal.ComposableLambdaImpl

object NetworkComposables {
    @JvmField
    val logDetailsContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1427112547,
            false,
            NetworkLogFunction(0),
        )

    @JvmField
    val backContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1249123779,
            false,
            BackButtonFunction(0),
        )

    @JvmField
    val collapseContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -232589834,
            false,
            CollapseFunction(0),
        )
}
