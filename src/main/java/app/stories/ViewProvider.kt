package app.stories

import android.content.Context
import android.view.View
import peltedor.view.GroupViewSizer

class ViewProvider(
    private val target: Any,
    private val key: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (key) {
            // Key 0 needs a PeltedorManager target; any other key needs a Context.
            0 ->
                GroupViewSizer().apply {
                    // Each size change reruns config loading for this manager.
                    onChanged = ConfigLoader(target as PeltedorManager)
                }

            else ->
                View(target as Context)
        }
    }
}
