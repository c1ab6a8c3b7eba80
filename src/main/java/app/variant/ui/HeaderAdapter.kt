/*
 * Supplies exactly one header cell for a horizontal list. The cell is a centred, all-caps TextView
 * whose height and text size come from componentHeight and whose text is headerText.
 * componentHeight is read only when the view is created, so it must be set before the first
 * layout. Changing it later does not resize an existing header. headerText is applied on each
 * bind, so a change shows after the adapter is notified.
 */
package app.variant.ui

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.config.STRConfig

internal class HeaderAdapter(
    private val config: STRConfig
) : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

    var componentHeight: Int = 0
    var headerText: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val variantNameTextView = TextView(
            parent.context
        )
        // Text size is 35% of the cell height in pixels. For example, a 100px height gives 35px
        // text.
        variantNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (componentHeight * 0.35).toFloat())
        variantNameTextView.gravity = Gravity.CENTER
        variantNameTextView.isAllCaps = true
        variantNameTextView.typeface = config.story.interactiveTypeface
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            componentHeight
        )
        variantNameTextView.layoutParams = params
        return HeaderViewHolder(variantNameTextView)
    }

    override fun getItemCount(): Int {
        // Always exactly one item, even when headerText is empty.
        return 1
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.textView?.text = headerText
    }

    class HeaderViewHolder : RecyclerView.ViewHolder {
        val textView: TextView?

        constructor(textView: TextView) : super(textView) {
            this.textView = textView
        }
    }
}
