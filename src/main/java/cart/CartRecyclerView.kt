package cart

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenMetrics
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRCartItem

/**
 * This class renders [STRCartItem]s as a [RecyclerView].
 *
 * @param context The [Context] that [CartRecyclerView] has been created in.
 * @param config The [STRConfig] passed on to the [CartAdapter].
 *
 * @property onUpdateCart The callback that is handed to the [CartAdapter].
 */
@SuppressLint("ViewConstructor")
class CartRecyclerView(
    context: Context,
    config: STRConfig
) : RecyclerView(context, null, 0) {
    private val adapter = CartAdapter(config)

    internal var onUpdateCart: ((STRCartItem, Int, () -> Unit)->Unit)? = null
        set(value) {
            field = value
            // Keeps the adapter's callback in step on every assignment, including null.
            adapter.onUpdateCart = value
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setAdapter(adapter)

        isNestedScrollingEnabled = false
        // Spacing is 1.875% of screen height, e.g. 2400 px gives 45 px; toInt truncates any
        // fraction.
        g(TopSpacingDecoration(ScreenMetrics.getScreenRect().height().times(0.01875).toInt()))
    }

    fun setup(items: List<STRCartItem>) {
        // The adapter gets a copy, so later changes to the caller's list do not reach it.
        adapter.items = items.toList()
    }
}
