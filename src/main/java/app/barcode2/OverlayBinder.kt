/*
 * With kind 0 it sets the scanner overlay drawable on the given ImageView and returns Unit; any
 * other kind returns its String argument unchanged.
 */
package app.barcode2

import android.widget.ImageView
import uk.co.welnevio.android.R

class OverlayBinder(val kind: Int) : Function1<Any?, Any?> {

  public override fun invoke(p: Any?): Any? {
    when (kind) {
      0 -> {
        val view: ImageView = p as ImageView
        view.setImageResource(R.drawable.barcode_scanner_overlay)
        return Unit
      }
      else -> {
        val value: String = p as String
        return value
      }
    }
  }
}
