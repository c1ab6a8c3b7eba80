/*
 * A vertical LinearLayout for variant rows, built only in code because its constructor takes extra
 * arguments. variantViews tracks the rows so that setSelectionState can turn clicks on or off for
 * all of them at once. Callers must add each row to variantViews themselves.
 */
package app.variant.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.fentavio.peltedor.config.STRConfig
import app.ui.click.VariantSelectAction

@SuppressLint("ViewConstructor")
internal class VariantsContainer(
    context: Context,
    val config: STRConfig,
    val onVariantSelection: VariantSelectAction
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    val variantViews = ArrayList<VariantRecyclerView>()

    fun setSelectionState(enabled: Boolean) {
        variantViews.forEach {
            it.clickEnabled = enabled
        }
    }
}
