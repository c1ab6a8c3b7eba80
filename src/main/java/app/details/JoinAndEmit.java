/*
 * Formats every map entry and pushes the combined text to a RenderSink as one RenderText.
 */
package app.details;

import java.util.Map;

import iterables.CollectionsKt;

import render2.RenderText;

import platform.RenderSink;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class JoinAndEmit implements Function0 {
    public final Map map;
    public final RenderSink sink;

    public JoinAndEmit(final Map map, final RenderSink sink) {
        this.map = map;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        // Entries are formatted by MapEntryFormatter and joined with newline separators, in the
        // map's own iteration order; for example, two entries give two lines.
        final RenderText renderText = new RenderText(CollectionsKt.joinToString$default((Iterable)this.map.entrySet(), (CharSequence)"\n", null, null, new MapEntryFormatter(), 30));
        this.sink.emit(renderText);
        return Unit.INSTANCE;
    }
}
