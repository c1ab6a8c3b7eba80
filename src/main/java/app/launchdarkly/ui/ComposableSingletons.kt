/*
 * Holds four composable lambdas, each created once and wrapping one content class under a fixed
 * key, so callers share the same instances instead of building new lambdas on every composition.
 */
package app.launchdarkly.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    val lambda1: ComposableLambda = composableLambdaInstance(1392656847, false, ItemHeaderLambda())

    val lambda2: ComposableLambda = composableLambdaInstance(-1528957713, false, EnvironmentsLoggingEffect())

    val lambda3: ComposableLambda = composableLambdaInstance(-602002033, false, BackIconContent())

    val lambda4: ComposableLambda = composableLambdaInstance(1444183292, false, StateLambda(0))
}
