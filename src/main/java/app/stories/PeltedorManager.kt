package app.stories

import android.content.Context
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.storylypresenter.PeltedorDialogFragment

/**
 * The story bar that the home page hosts; [r] is the story dialog while one is open, which the
 * view model closes when a story's action is clicked.
 */
class PeltedorManager(context: Context) : PeltedorView(context) {
    var r: PeltedorDialogFragment? = null
}
