/*
 * Maps each ScheduledEvent from the source to its branding colour, parsed with Color.parseColor,
 * and emits null for a null event; an unparsable colour string makes parseColor throw.
 */
package app.alreza

import android.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.config3.ScheduledEvent

class ColorHexFlow(private val source: StoreDetailsFlow) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect { value: ScheduledEvent? ->
            collector.emit(if (value != null) Color.parseColor(value.branding.colour) else null)
        }
    }
}
