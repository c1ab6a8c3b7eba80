/*
 * Handles D-pad keys on an options row, comparing codes normalised by KeyEventHelper.getKeyCode.
 * Right hands focus handling to the filter and dims the row. Key 25 on the first row refocuses the
 * filter button for the selected range. Key 26 on the last row moves to the buttons or stays on
 * the row. Key 23 is swallowed. Returning true consumes the key, while false lets default handling
 * run.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.cmp.ui.CmpLayoutHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.AlphabetFilterFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ItemKeyListener2(
    val adapter: OptionsAdapter,
    val holder: OptionsAdapter.ViewHolder,
    val obj: Ref.ObjectRef<JSONObject>
) :
    View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val jsonUtils = adapter.buttonUIProperty
        val button = adapter.hasButtons
        val root = holder.background
        // Key codes below are the values returned by KeyEventHelper.getKeyCode
        when {
            // event!! throws on a null event; after it, event is smart-cast, so later branches
            // pass it without the operator.
            KeyEventHelper.getKeyCode(keyCode, event!!) == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // selectedPosition changes before the placeholder check, so it is updated even
                // when the key is swallowed there.
                adapter.selectedPosition = holder.adapterPosition
                // A row counts as a placeholder when its object has IS_EMPTY_OBJECT set to true;
                // with buttons present, the key is consumed and nothing else changes.
                if ((obj.element.has("IS_EMPTY_OBJECT") && obj.element.optBoolean("IS_EMPTY_OBJECT")) && button) {
                    return true
                }
                adapter.alphabetFilterFragment.focusArea = AlphabetFilterFragment.FocusArea.OTHER
                adapter.alphabetFilterFragment.isFilterActive = true
                adapter.alphabetFilterFragment.filterController?.setActive(true)
                val off = jsonUtils?.focusColorProperty
                val light_grey = CmpLayoutHelper.parseColor(
                    0xFF888888.toInt(),
                    off?.disabledTextColor
                )
                // The row gets disabled colors because focus handling now belongs to the active
                // filter.
                holder.textView.setTextColor(light_grey)
                root.setBackgroundColor(
                    CmpLayoutHelper.parseColor(
                        0xFF000000.toInt(),
                        off?.disabledBackgroundColor
                    )
                )
                return true
            }

            // The when branches are tried in order, so a right key is handled above before any
            // position check here.
            holder.adapterPosition == 0 && KeyEventHelper.getKeyCode(keyCode, event) == 25 -> {
                // A selectedFilter other than these four moves focus nowhere, but the key is still
                // consumed.
                when (adapter.alphabetFilterFragment.selectedFilter) {
                    "A_F" -> adapter.alphabetFilterFragment.filterAlphabetAF.requestFocus()
                    "G_L" -> adapter.alphabetFilterFragment.filterAlphabetGL.requestFocus()
                    "M_R" -> adapter.alphabetFilterFragment.filterAlphabetMR.requestFocus()
                    "S_Z" -> adapter.alphabetFilterFragment.filterAlphabetSZ.requestFocus()
                }
                return true
            }

            holder.adapterPosition == adapter.options.size - 1 && KeyEventHelper.getKeyCode(
                keyCode,
                event
            ) == 26 -> {
                if (button) {
                    adapter.alphabetFilterFragment.isFilterActive = false
                    // With buttons, focus goes to TvButtonLayout's button list and the focus area
                    // becomes BUTTONS; without them, the row's own background takes focus, so
                    // focus stays put.
                    TvButtonLayout.requestInitialFocus(TvButtonLayout.Companion.buttonList)
                    adapter.alphabetFilterFragment.focusArea =
                        AlphabetFilterFragment.FocusArea.BUTTONS
                } else {
                    root.requestFocus()
                }
                return true
            }

            // Key 23 is consumed with no action, so the default handling for it never runs on
            // these rows.
            KeyEventHelper.getKeyCode(keyCode, event) == 23 -> {
                return true
            }

            else -> return false
        }
    }
}
