/*
 * Pushes the request URL from a captured UI state snapshot to a RenderSink as RenderText, building
 * the text with a StringBuilder and a span list.
 */
package app.details;

import java.util.ArrayList;

import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState;

import render2.RenderText;

import platform.RenderSink;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LogSender implements Function0 {
    public final RenderSink sink;
    public final NetworkRequestDetailsUiState state;

    public LogSender(final RenderSink sink, final NetworkRequestDetailsUiState state) {
        this.sink = sink;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final StringBuilder sb = new StringBuilder(16);
        new ArrayList<>();
        final ArrayList<RenderText.Spans.Span> list = new ArrayList<RenderText.Spans.Span>();
        new ArrayList<>();
        // StringBuilder.append writes a null url as the four characters null, so the emitted text
        // is never empty because of a missing URL.
        sb.append(this.state.url);
        final String text = sb.toString();
        // No spans are added to the list, so the loop body never runs and the RenderText gets an
        // empty span list; any span added later would be resolved against the final text length.
        final ArrayList resolved = new ArrayList(list.size());
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            resolved.add(list.get(i).resolve(sb.length()));
        }
        final RenderText renderText = new RenderText(text, resolved);
        this.sink.emit(renderText);
        return Unit.INSTANCE;
    }
}
