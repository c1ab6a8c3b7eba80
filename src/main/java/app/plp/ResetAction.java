/*
 * Resets a search-style view in three steps: it sends an empty string to onQueryChange, resets the
 * scroll state when one is present, and collapses the toggle by setting expanded to false.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import platform.ScrollState;

import toggle.DebugToggleComposer;

public final class ResetAction implements Function0 {
    public final Function1 onQueryChange;
    public final ScrollState scrollState;
    public final DebugToggleComposer toggle;

    public ResetAction(Function1 function1, ScrollState scrollState, DebugToggleComposer debugToggleComposer) {
        this.onQueryChange = function1;
        this.scrollState = scrollState;
        this.toggle = debugToggleComposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onQueryChange.invoke("");
        ScrollState scrollState = this.scrollState;
        // scrollState may be null and is then skipped. onQueryChange and toggle are used without
        // checks and must be non-null.
        if (scrollState != null) {
            scrollState.reset();
        }
        this.toggle.setExpanded(false);
        return Unit.INSTANCE;
    }
}
