/*
 * Builds GroupRecord lists and finds a composition's context group in slot tables. Both collectors
 * climb from a start group to the root by parent index, handing recordGroup each group's key,
 * object key, source information and a target; after the first level the target is the anchor of
 * the group just recorded, so each parent can locate that child. findContextGroup scans sibling
 * ranges instead.
 */
package app.composition

import androidx.compose.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerImpl
import app.runtime.Composition
import app.runtime.CompositionContextHolder
import app.runtime.SlotReader
import app.runtime.SlotWriter

/**
 * Walks from [slot] up through its parents in [table] and records each group.
 * Returns an empty list when the writer is closed or holds no groups.
 */
fun collectGroups(
    table: SlotWriter,
    source: Int?,
    slot: Int,
    parentSlot: Int?
): List<GroupRecord> {
    var target: Any? = source
    if (!table.closed && table.groupCount() != 0) {
        val groupsCollector: GroupCollector = WriterGroupCollector()
        var group = slot
        var parent: Int
        // A given parentSlot wins; otherwise the writer's parent is used, falling back to a table
        // lookup when that is negative.
        if (parentSlot != null) {
            parent = parentSlot
        } else {
            parent = table.parent
            if (parent < 0) {
                parent = table.parentIndex(table.groups, group)
            }
        }
        // The target becomes the writer's current slot minus the group's data start plus its
        // deferred writes: slot 12, data start 9 and two deferred writes give 5.
        if (source == null) {
            val dataOffset = table.currentSlot - table.dataIndex(table.groups, table.groupIndexToAddress(group))
            target = dataOffset + (table.deferredSlotWrites?.get(group)?.size ?: 0)
        }
        // Groups take five ints each; if this group's address lies past the array, its key is read
        // from the parent and the walk starts one level up.
        val address = table.groupIndexToAddress(group) * 5
        val groups = table.groups
        var key: Int
        if (address < groups.size) {
            key = table.groupKey(group)
        } else {
            val next = if (parent >= 0) table.parentIndex(groups, parent) else parent
            key = table.groupKey(parent)
            group = parent
            parent = next
        }
        while (group >= 0) {
            val groupAddress = table.groupIndexToAddress(group)
            // A flag bit in the group's second int decides whether its object key is read.
            val objectKey = if ((table.groups[groupAddress * 5 + 1] and 0x20000000) != 0) {
                table.groupObjectKey(group)
            } else {
                Composer.Empty
            }
            groupsCollector.recordGroup(key, objectKey, table.sourceInformationOf(group), target)
            target = table.anchor(group)
            // At the root, parent is negative, so copying it into group ends the loop.
            if (parent >= 0) {
                val next = table.parentIndex(table.groups, parent)
                key = table.groupKey(parent)
                group = parent
                parent = next
            } else {
                group = parent
            }
        }
        return groupsCollector.groups
    }
    return emptyList()
}

/**
 * Returns the first group in [start, end) whose context holder refers to [composition],
 * descending into groups that contain a mark.
 */
fun findContextGroup(
    table: SlotReader,
    composition: Composition,
    start: Int,
    end: Int
): Int? {
    val groups = table.groups
    var group = start
    while (true) {
        if (group >= end) {
            return null
        }
        // next skips the whole subtree by adding the size held in the group's fourth int.
        val next = groups[group * 5 + 3] + group
        // A match needs key 206 with the reference object key, and a first slot holding a context
        // for this composition.
        if (table.hasObjectKey(group) &&
            table.groupKey(group) == 206 &&
            table.objectKey(groups, group) == ComposerConstants.reference
        ) {
            val holder = table.groupGet(group, 0) as? CompositionContextHolder
            val context = holder?.ref as? ComposerImpl.CompositionContextImpl
            if (context != null && context.composition == composition) {
                return group
            }
        }
        // Only marked groups are searched inside; a nested hit returns at once, otherwise scanning
        // moves to the next sibling.
        if (table.containsMark(group)) {
            val found = findContextGroup(table, composition, group + 1, next)
            if (found != null) {
                return found
            }
        }
        group = next
    }
}

/**
 * Walks from [root] up through its parents in [table] and records each group.
 */
fun collectSourceInfos(
    table: SlotReader,
    root: Int,
    source: Int?
): ArrayList<GroupRecord> {
    var target: Any? = source
    var group = root
    val collector: GroupCollector = SlotGroupCollector(table)
    var parent = table.parent(group)
    var anchor = table.anchor(group)
    while (group >= 0) {
        // Here the object key is read when the group has a data key, and source info comes from
        // the reader's slot table.
        val objectKey = if (table.hasDataKey(group)) {
            table.objectKey(table.groups, group)
        } else {
            Composer.Empty
        }
        collector.recordGroup(table.groupKey(group), objectKey, table.slotTable.sourceInformationOf(group), target)
        if (parent >= 0) {
            val parentAnchor = table.anchor(parent)
            val grandParent = table.parent(parent)
            val previousAnchor = anchor
            anchor = parentAnchor
            group = parent
            parent = grandParent
            target = previousAnchor
        } else {
            group = parent
            target = anchor
        }
    }
    return collector.groups
}
