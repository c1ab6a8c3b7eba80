/*
 * Maps taps on laid-out text to URL link annotations and passes the tapped URL to a callback.
 */
package app.pdp.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult

class LinkClickHandler(
  val state: MutableState<TextLayoutResult?>,
  val linkText: AnnotatedString,
  val onLinkClick: (String) -> Unit
) : PointerInputEventHandler {

  /**
   * Reads the layout once when pointer input starts. Each tap becomes a character offset, the
   * first link annotation there is taken, and only Url links call the callback.
   */
  override suspend fun PointerInputScope.invoke() {
    // Taps are only handled once the text has been laid out
    val layout = state.value ?: return
    detectTapGestures(onTap = { offset ->
      val position = layout.getOffsetForPosition(offset)
      val link = linkText.getLinkAnnotations(position, position).firstOrNull()?.item
      if (link is LinkAnnotation.Url) onLinkClick(link.url)
    })
  }

}
