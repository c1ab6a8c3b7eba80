package app.composition

import app.runtime.Anchor
import androidx.compose.runtime.Composer
import app.runtime.ContentSource

/**
 * Collects a [GroupRecord] for each group that carries source information.
 */
abstract class GroupCollector {
    val groups = ArrayList<GroupRecord>()

    /**
     * Returns true once target is found beneath parentInfo; each level on that path then adds its
     * own record, innermost first. A source with no children does not contain it.
     */
    fun searchAndAdd(parentSlotId: Int, parentInfo: ContentSource, target: Any): Boolean {
        val children = parentInfo.children ?: return false
        for (index in children.indices) {
            val child = children[index]
            when (child) {
                is Anchor -> {
                    if (child == target) {
                        addGroup(0, parentInfo, child)
                        return true
                    }
                }
                is ContentSource -> if (searchAndAdd(parentSlotId, child, target)) {
                    addGroup(0, parentInfo, child)
                    return true
                }
                else -> error("Unexpected child source info $child")
            }
        }

        return false
    }

    fun addGroup(slotId: Int, parentInfo: ContentSource?, key: Any?) {
        groups.add(GroupRecord(slotId, null, null))
    }

    fun recordGroup(
        slotId: Int,
        parentInfo: Any?,
        infos: ContentSource?,
        target: Any?
    ) {
        when {
            // Groups with source information, or with the empty key, are recorded.
            infos != null || parentInfo == Composer.ComposerCompanion.ComposerEmpty -> {
                if (target == null || infos == null) {
                    addGroup(slotId, infos, null)
                } else if (!searchAndAdd(slotId, infos, target)) {
                    // Target was not found under infos, so the group is recorded once with the
                    // target as its key.
                    addGroup(slotId, infos, target)
                }
            }
            // all other groups are discarded
            else -> {}
        }
    }
}
