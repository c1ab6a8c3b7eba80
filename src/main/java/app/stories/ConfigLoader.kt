/*
 * Once the manager has a non-blank id, rebuilds its group view settings from the current config,
 * refreshes the view, and returns true; otherwise it returns false.
 */
package app.stories

import peltedor.view.GroupData
import peltedor.view.StoryGroupViewSettings

@JvmInline
value class ConfigLoader(private val view: PeltedorManager) : (GroupData?, Boolean) -> Boolean {

    override fun invoke(groupData: GroupData?, isBottomSheetPresented: Boolean): Boolean {
        val init = !view.peltedorInit.peltedorId.isBlank()
        if (init.not()) {
            return false
        }
        val newConfig = view.peltedorInit.config
        // With a custom group view factory, settings omit style and group data; otherwise the
        // style and passed group data are used.
        val settings = when (newConfig.group.groupViewFactory != null) {
            true -> StoryGroupViewSettings.Builder(newConfig, null, null).build()
            else -> null
        } ?: StoryGroupViewSettings.Builder(
            newConfig, newConfig.peltedorStyle,
            groupData
        ).build()
        view.groupViewSettings = settings
        PeltedorManager.updateView(view, isBottomSheetPresented)
        // Width and height are truncated to whole numbers; nothing is reported when group data or
        // its size is null.
        settings.groupData?.size?.run {
            val size = Pair(width.toInt(), height.toInt())
            view.peltedorListener?.peltedorSizeChanged(view, size)
        }
        return true
    }
}
