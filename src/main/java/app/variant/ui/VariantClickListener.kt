/*
 * Handles a tap on a variant cell. When the adapter is clickable, it stores the holder's position
 * as the selected position and passes the cell's variant to the selection callback. The two
 * ClickTrace calls are paired by try/finally, so the closing call also runs on the early return or
 * if an exception is thrown.
 */
package app.variant.ui

import android.view.View
import app.rum.webrequest.ClickTrace

internal class VariantClickListener(
    private val adapter: VariantAdapter,
    private val holder: VariantAdapter.VariantViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        ClickTrace.m(v)
        try {
            if (!adapter.isClickable) return
            // bindingAdapterPosition is relative to VariantAdapter rather than the surrounding
            // ConcatAdapter, so the header cell does not shift the index.
            val position = holder.bindingAdapterPosition
            adapter.selectedPos = position
            adapter.onVariantSelection?.invoke(holder.variantView.variantItem)
        } finally {
            ClickTrace.n()
        }
    }
}
