/*
 * Acts as the AndroidView factory by ignoring the context and returning the view model's retained
 * view instead of building a new one.
 */
package app.peltedor.ui

import android.content.Context
import app.stories.PeltedorManager
import app.peltedor.viewmodel.PeltedorViewModel

internal class PeltedorViewFactory(private val viewModel: PeltedorViewModel) :
    (Context) -> PeltedorManager {
    override fun invoke(context: Context): PeltedorManager {
        return viewModel.viewHolder.view
    }
}
