/*
 * Hands each group item to the manager's group loader, obtained through
 * PeltedorManager.groupLoader, for processing.
 */
package app.stories

import peltedor.data.PeltedorGroupItem

@JvmInline
value class StoryGroupItemHandler(private val view: PeltedorManager) : (PeltedorGroupItem) -> Unit {
    override fun invoke(group: PeltedorGroupItem) {
        PeltedorManager.groupLoader(view).processGroupItem(group)
    }
}
