/*
 * Two deferred actions, chosen by kind, over a sink and a value cast per branch. Kind 0 pushes a
 * string to a RenderSink as RenderText. Any other kind returns a SessionResult assembled from the
 * current session data and flow source.
 */
package app.details;

import source.FlowSource;

import session.ProviderScope;
import session.SessionData;
import session.SessionResult;

import runtime.StateHolder;

import store.SessionStore;

import render2.RenderText;

import platform.RenderSink;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmitAction implements Function0 {
    public final int kind;
    public final Object sink;
    public final Object value;

    public EmitAction(final int kind, final Object sink, final Object value) {
        this.kind = kind;
        this.sink = sink;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final RenderSink renderSink = (RenderSink)this.sink;
                final String s = (String)this.value;
                // Emits the string unchanged, with no spans, and returns Unit.
                renderSink.emit(new RenderText(s));
                return Unit.INSTANCE;
            }
            default: {
                final StateHolder stateHolder = (StateHolder)this.sink;
                final ProviderScope providerScope = (ProviderScope)this.value;
                final SessionData sessionData = (SessionData)stateHolder.getValue();
                // Both the session data and the flow source are read when invoke runs, not at
                // construction, so each call reflects their current values; the store and the
                // result are new objects every time.
                return new SessionResult(providerScope, sessionData, new SessionStore((FlowSource)providerScope.flows.flow.getValue(), sessionData));
            }
        }
    }
}
