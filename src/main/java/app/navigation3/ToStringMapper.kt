/*
 * Gives VideoFullScreen entries their toString() as the entry's content key.
 */
package app.navigation3

import navigation3.Screen

internal object ToStringMapper : Function1<Screen.VideoFullScreen, String> {
  override fun invoke(screen: Screen.VideoFullScreen): String = screen.toString()
}
