/*
 * Posts a PostedViewRunnable to the manager, then runs the optional callback right away.
 */
package app.stories

class PostThenCallback(
    private val view: PeltedorManager,
    private val callback: (() -> Unit)?,
) : (() -> Unit) {

    override fun invoke() {
        view.post(PostedViewRunnable(view))
        callback?.invoke()
    }
}
