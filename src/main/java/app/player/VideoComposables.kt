/*
 * Holds two composable lambdas, each created once as a singleton with a fixed key and tracking
 * turned off.
 */
package app.player

import render2.i0_2
import l2.z1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object VideoComposables {

  val controlsComposable = ComposableLambdaImpl(
    845_872_135,
    false,
    i0_2(2)
  )

  val overlayComposable = ComposableLambdaImpl(
    -1_076_037_779,
    false,
    z1_2(2)
  )
}
