package app.player

import render2.i0_2
import l2.z1_2
import s3.i_2

/**
 * Each composable is built once, when this object is first initialized.
 */
internal object VideoComposables {

  val controlsComposable = i_2(
    845_872_135,
    false,
    i0_2(2)
  )

  val overlayComposable = i_2(
    -1_076_037_779,
    false,
    z1_2(2)
  )
}
