/*
 * Finds content-capture changes after a layout pass and queues the matching events on the shared
 * controller. A run does nothing while the controller reports capture disabled. Otherwise it
 * forces measure and layout, queues a disappear event for each remembered id missing from the
 * current semantics nodes, and sends appear events by comparing the live root with the remembered
 * root. Only after both comparisons does it replace the remembered snapshot, flush the queued
 * events and clear the scheduled flag.
 */
package app.accessibility;

import android.os.Trace;

import androidx.compose.ui.platform.AndroidComposeView;

import collections.IntHashSet;

import kotlin.Unit;

public final class ContentCaptureChecker implements Runnable {
    public final ContentCaptureController owner;

    public ContentCaptureChecker(ContentCaptureController controller) {
        this.owner = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentCaptureController controller = this.owner;
        boolean enabled = controller.isEnabled();
        AndroidComposeView view = controller.view;
        if (!enabled) {
            return;
        }
        // Both trace sections close in finally blocks, so begin and end calls stay paired even
        // when a step throws.
        Trace.beginSection("ContentCapture:changeChecker");
        try {
            // Layout runs first so the semantics nodes read below reflect the latest frame.
            view.measureAndLayout(true);
            IntHashSet previousIds = controller.previousIds;
            int[] elements = previousIds.elements;
            long[] metadata = previousIds.metadata;
            int lastGroup = metadata.length - 2;
            // Walk the occupied slots of the id set; ids no longer present get a disappear event
            if (lastGroup >= 0) {
                int groupIndex = 0;
                while (true) {
                    long group = metadata[groupIndex];
                    if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                        // For every group before the last this gives 8, and for the last group it
                        // gives 7: with lastGroup 3, groups 0 to 2 scan 8 slots and group 3 scans
                        // 7, and the check below then ends the loop.
                        int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // Each metadata long packs one byte per slot, and the low byte is
                            // shifted out after each slot; a byte below 128 marks a filled slot.
                            if ((group & 255) < 128) {
                                // Group g, slot s maps to element index g * 8 + s, so group 2,
                                // slot 5 reads elements[21].
                                int id = elements[(groupIndex << 3) + slot];
                                if (!controller.currentSemanticsNodes().contains(id)) {
                                    controller.pendingEvents.add(new ContentCaptureEvent(id, controller.timestamp, ChatStyle.VIEW_DISAPPEAR, null));
                                    controller.eventChannel.trySend(Unit.INSTANCE);
                                }
                            }
                            group >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (groupIndex == lastGroup) {
                        break;
                    }
                    groupIndex++;
                }
            }
            Trace.beginSection("ContentCapture:sendAppearEvents");
            try {
                // Appear events are found by comparing the current root against the root saved by
                // the previous run.
                controller.sendAppearEvents(view.getSemanticsOwner().rootNode(), controller.previousRoot);
                Unit unit = Unit.INSTANCE;
            } finally {
                Trace.endSection();
            }
            // The snapshot is replaced only after both comparisons, because they need the old ids
            // and root.
            controller.updatePreviousNodes(controller.currentSemanticsNodes());
            controller.flushPendingEvents();
            // The flag is cleared only after a full pass; if a step throws, it stays set.
            controller.changeCheckScheduled = false;
        } finally {
            Trace.endSection();
        }
    }
}
