/*
 * A horizontal list that does not take part in nested scrolling. It shows a one-cell header
 * followed by variant cells, chaining HeaderAdapter and VariantAdapter in a ConcatAdapter. The
 * selection callback, componentHeight and clickEnabled setters push their values into the
 * adapters. setup sorts the variants, hands them to the variant adapter and uses the first
 * variant's name as the header. setSelectedItem then maps a variant to its index in that sorted
 * list.
 */
package app.variant.ui

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenMetrics
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRProductVariant

class VariantRecyclerView(context: Context, config: STRConfig) : RecyclerView(context, null, 0) {

    private val adapter = VariantAdapter(config)
    internal val headerAdapter = HeaderAdapter(config)

    internal var onVariantSelection: ((STRProductVariant) -> Unit)? = null
        set(value) {
            field = value
            adapter.onVariantSelection = value
        }

    /**
     * Set this before the first layout, because the header reads it only when its view is created.
     */
    internal var componentHeight: Int = 0
        set(value) {
            field = value
            adapter.componentHeight = value
            headerAdapter.componentHeight = value
        }

    internal var clickEnabled: Boolean = true
        set(value) {
            field = value
            adapter.isClickable = value
        }

    init {
        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // The header comes first, so it holds ConcatAdapter position 0 and receives the
        // decoration's extra left gap.
        setAdapter(ConcatAdapter(headerAdapter, adapter))

        isNestedScrollingEnabled = false

        // The gap is 3.35% of the screen width, truncated to whole pixels. For example, 1080px
        // gives 36.18, which becomes 36px.
        val spacing = ScreenMetrics.getScreenRect().width() * 0.0335
        addItemDecoration(ProductSpacingDecoration(spacing.toInt()))
    }

    fun setSelectedItem(selectedItem: STRProductVariant?) {
        // A null item clears the selection. An item not found in the list leaves the previous
        // selection unchanged.
        if (selectedItem == null) {
            adapter.selectedPos = RecyclerView.NO_POSITION
        }
        adapter.variants
            .indexOfFirst { it == selectedItem }
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.let { index ->
                adapter.selectedPos = index
            }
    }

    fun setup(items: List<STRProductVariant>) {
        // Sorts by order with null orders placed last. The sort is stable, so ties keep their
        // input order. For example, orders [2, null, 1] become [1, 2, null].
        val sortedItems = items.sortedWith(VariantComparator(nullsLast()))
        adapter.variants = sortedItems.toMutableList()

        val parentName = sortedItems.firstOrNull()?.name
        // An empty list leaves the header text empty.
        headerAdapter.headerText = parentName ?: ""
        // Setting headerText does not notify the adapter, so this refresh is what makes the new
        // text appear.
        headerAdapter.notifyDataSetChanged()
    }

    private class VariantComparator(private val comparator: Comparator<Int?>) :
        Comparator<STRProductVariant> {
        override fun compare(o1: STRProductVariant, o2: STRProductVariant): Int {
            return comparator.compare(o1.order, o2.order)
        }
    }
}
