/*
 * Adapts a lambda to LinkInteractionListener, forwarding each clicked link annotation unchanged.
 */
package app.pdp.ui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class LinkListenerAdapter(
  private val onLinkClick: (LinkAnnotation) -> Unit
) : LinkInteractionListener {

  override fun onClick(link: LinkAnnotation) {
    onLinkClick(link)
  }

}
