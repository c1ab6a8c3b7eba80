/*
 * Stores each input cut to its first 25 characters, never rejecting it.
 */
package app.giftcard.ui

import androidx.compose.runtime.MutableState

class TextLimitHandler(
  val inputState: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(it: String) {
    inputState.value = it.take(25)
  }
}
