/*
 * Refresh hook that calls z0 on the manager's list view, if there is one.
 */
package app.stories

class ListRefreshCallback(
    private val manager: PeltedorManager,
) : () -> Unit {
    override fun invoke() {
        with(manager) {listView?.z0()}
    }
}
