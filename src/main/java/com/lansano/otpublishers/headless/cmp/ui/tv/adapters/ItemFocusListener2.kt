/*
 * Reacts to focus changes on an options row. On gaining focus, it tells the adapter's shared
 * AlphabetFilterFragment that focus has left the filter, records the focused row, and passes it
 * this row's JSON object. It then paints the row with focus colors and syncs the adapter's
 * selectedPosition. On losing focus, it repaints the row with the default colors.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.cmp.ui.CmpLayoutHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.AlphabetFilterFragment
import org.json.JSONObject

class ItemFocusListener2(
    val adapter: OptionsAdapter,
    val finalSdkObj: JSONObject,
    val position: Int,
    val holder: OptionsAdapter.ViewHolder
) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Null when the adapter has no buttonUIProperty; the resulting null color properties are
        // still passed to parseColor.
        val jsonUtils = adapter.buttonUIProperty
        val root = holder.background
        val textView = holder.textView
        if(hasFocus) {
            adapter.alphabetFilterFragment.focusArea = AlphabetFilterFragment.FocusArea.OTHER
            // This is the position captured when the listener was built, while the
            // selectedPosition update below uses the holder's live adapterPosition; the two can
            // differ if the list changed after binding.
            adapter.alphabetFilterFragment.focusedPosition = position
            adapter.alphabetFilterFragment.isFilterActive = false
            adapter.alphabetFilterFragment.updateSelectedItem(finalSdkObj)
            val focusProperty = jsonUtils?.focusColorProperty
            textView.setTextColor(
                CmpLayoutHelper.parseColor(
                    0,
                    focusProperty?.focusTextColor
                )
            )
            root.setBackgroundColor(
                CmpLayoutHelper.parseColor(
                    0,
                    focusProperty?.focusBackgroundColor
                )
            )
            // The write is skipped while the holder has no adapter position, and it is also
            // skipped when the value is unchanged.
            if (holder.adapterPosition != RecyclerView.NO_POSITION && holder.adapterPosition != adapter.selectedPosition) {
                adapter.selectedPosition = holder.adapterPosition
            }
        }
        else{
            val focusProperty = jsonUtils?.focusColorProperty
            textView.setTextColor(
                CmpLayoutHelper.parseColor(
                    0,
                    focusProperty?.defaultTextColor
                )
            )
            root.setBackgroundColor(
                CmpLayoutHelper.parseColor(
                    0,
                    focusProperty?.defaultBackgroundColor
                )
            )
        }
    }
}
