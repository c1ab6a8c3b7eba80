/*
 * One function class whose behaviour depends on variant. Variant 0 mirrors an integer offset by
 * layout direction, and any other value submits an item number through an ItemNumberViewModel.
 * captured and p1 are cast per branch, so a wrong type for the chosen variant throws
 * ClassCastException.
 */
package app.chip

import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import app.itemnumber.ItemNumberViewModel
import app.itemnumber.state.ItemNumberState
import kotlinx.coroutines.launch

class LayoutLambda(
    val captured: Any?,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                // Mirrors horizontal offsets for right-to-left layouts
                val layoutDirection = captured as LayoutDirection
                val offset = p1 as Int
                // Offset 8 becomes -8 under Rtl and stays 8 under Ltr.
                if (layoutDirection == LayoutDirection.Rtl) -offset else offset
            }

            else -> {
                val viewModel = captured as ItemNumberViewModel
                val itemNumber = p1 as String
                val state2 = viewModel.uiState
                // Calls made while the state is Loading or Submitted are dropped, so no second
                // change is launched.
                if (state2.value !is ItemNumberState.Loading && state2.value !is ItemNumberState.Submitted) {
                    while (true) {
                        val currentValue = state2.value
                        // Retries until Loading is stored, whatever state it replaces.
                        if (state2.compareAndSet(currentValue, ItemNumberState.Loading)) break
                    }
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.changeItemNumber(itemNumber)
                    }
                }
                Unit
            }
        }
    }
}
