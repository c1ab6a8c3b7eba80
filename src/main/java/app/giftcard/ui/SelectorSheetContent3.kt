/*
 * On each composition, unwraps the two state holders and hands their current values, with the
 * sheet state and both callbacks, to DeliveryOptionSelector inside a column scope.
 */
package app.giftcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import giftcard.DeliveryOption

class SelectorSheetContent3(
  val sheetState: f3.j6_2,
  val onSelect: (String) -> Unit,
  val onDismiss: () -> Unit,
  val selectedCityState: MutableState<DeliveryOption>,
  val cityNameState: State<String>,
) {
  @Composable
  operator fun androidx.compose.foundation.layout.ColumnScope.invoke() {
    DeliveryOptionSelector(
      selectedCityState.value,
      cityNameState.value,
      sheetState,
      onSelect,
      onDismiss,
    )
  }
}
