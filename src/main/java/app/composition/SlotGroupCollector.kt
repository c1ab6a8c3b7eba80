package app.composition

import app.runtime.SlotReader

/**
 * Group collector used while walking a [SlotReader].
 */
class SlotGroupCollector(slotReader: SlotReader) : GroupCollector()
