/*
 * Composes EpinContent from the current EPinState held in states, a region code and four presenter
 * method references. Each call first works out whether p2 changed, then either runs the body or
 * skips the whole group. The method references are cached in consecutive composer slots and are
 * recreated only when presenter reports as changed, so EpinContent gets the same callback
 * instances across recompositions.
 */
package app.epin3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.action.EPinViewModel
import androidx.compose.foundation.layout.RowScope

/** Content of the terms and conditions pane. */
class TermsPaneContent(
  private val presenter: EPinViewModel,
  states: MutableState<EPinViewModel.EPinState>,
) : Function4<RowScope, Boolean, Composer, Int, Unit> {
  /**
   * Kept as a read-only State so invoke reads the latest value on each run.
   */
  private val states: State<EPinViewModel.EPinState> = states

  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    p1: RowScope,
    p2: Boolean,
    p3: Composer,
    p4: Int,
  ) {
    var changed = p4
    // Bits 0x30 describe p2; when both are clear its status is looked up, giving 32 if changed or
    // 16 if not.
    if ((changed and 0x30) == 0) {
      changed = changed or if (p3.changed(p2)) 32 else 16
    }
    // The body is skipped only when the masked bits equal 144; for example, p4 = 0 with p2
    // unchanged gives 16, and 16 and 0x91 is 16, so the body runs.
    if (p3.shouldExecute((changed and 0x91) != 144, changed and 1)) {
      val state = states.value
      // Each handler is remembered until the presenter changes.
      val textChangedKey = p3.changed(presenter)
      // Remembered slots are read in call order, so these four blocks must keep their sequence.
      var onTextChanged = p3.rememberedValue()
      if (textChangedKey || onTextChanged === Composer.Empty) {
        onTextChanged = presenter::onTextChanged
        p3.updateRememberedValue(onTextChanged)
      }
      val termsClickedKey = p3.changed(presenter)
      var onClickTermsAndConditions = p3.rememberedValue()
      if (termsClickedKey || onClickTermsAndConditions === Composer.Empty) {
        onClickTermsAndConditions = presenter::onFullTermsAndConditionsClicked
        p3.updateRememberedValue(onClickTermsAndConditions)
      }
      val buttonClickedKey = p3.changed(presenter)
      var onButtonClicked = p3.rememberedValue()
      if (buttonClickedKey || onButtonClicked === Composer.Empty) {
        onButtonClicked = presenter::onButtonClicked
        p3.updateRememberedValue(onButtonClicked)
      }
      // A true p2 passes no region code.
      val regionCode = if (p2) null else presenter.regionCode
      val showSnackbarKey = p3.changed(presenter)
      var showSnackbar = p3.rememberedValue()
      if (showSnackbarKey || showSnackbar === Composer.Empty) {
        showSnackbar = presenter::showSnackbar
        p3.updateRememberedValue(showSnackbar)
      }
      EpinContent(
        state,
        onTextChanged = onTextChanged as () -> Unit,
        onClickTermsAndConditions = onClickTermsAndConditions as () -> Unit,
        onButtonClicked = onButtonClicked as (String) -> Unit,
        regionCode = regionCode,
        showSnackbar = showSnackbar as (String, String, String) -> Unit,
        p3,
        0,
      )
    } else {
      // Skipping keeps the previously composed content as it was.
      p3.skipToGroupEnd()
    }
  }
}
