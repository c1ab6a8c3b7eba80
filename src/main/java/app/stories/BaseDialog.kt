package app.stories

import android.app.Dialog
import android.content.Context

/**
 * Base dialog with two abstract hooks for subclasses.
 *
 * @param context The context in which the dialog runs
 * @param themeResId The theme for the dialog
 */
abstract class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Subclasses must implement both hooks. This class never calls either itself.
     */
    abstract fun setupViews()

    abstract fun bindActions()
}
