/*
 * Gives Help entries their toString() as the entry's content key.
 */
package app.navigation3

import navigation3.Screen

internal object ToStringKeyMapper : Function1<Screen.Help, String> {
  public override fun invoke(screen: Screen.Help): String = screen.toString()
}
