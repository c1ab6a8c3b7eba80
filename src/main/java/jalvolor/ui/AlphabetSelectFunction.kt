/*
 * Handles a letter pick by logging it with brandsTracker. Only when the brands state is Success,
 * it makes the letter both the selected and the scroll-target letter.
 */
package jalvolor.ui

import app.jalvolor.JalvoLorViewModel
import jalvolor.ScreenState

internal class AlphabetSelectFunction(private val viewModel: JalvoLorViewModel) : (String) -> Unit {
    override fun invoke(dept: String) {
        viewModel.apply {
            val currentState = mutableBrands.value
            brandsTracker.trackAlphabet(dept)
            if (currentState is ScreenState.Success) {
                mutableBrands.value = ScreenState.Success(
                    currentState.data.copy(
                        selectedLetter = dept, scrollToChar = dept,
                        scrollTrigger = currentState.data.scrollTrigger + 1,
                    ),
                )
            }
        }
    }
}
