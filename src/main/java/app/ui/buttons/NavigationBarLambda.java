/*
 * The restart function for SearchBarKt.searchBar. The constructor captures the query text, the
 * change and action callbacks, modifier, content and icon slots, colors, search bar state, spec
 * object and enabled flag, along with both masks. invoke replays all of them in one call with the
 * stored changed mask plus bit 0. Because every field is final, a rerun presents the query
 * captured at construction, not any newer text.
 */
package app.ui.buttons;

import app.slider.SearchBarColors;

import androidx.compose.runtime.RecomposeScopeImplKt;

import d4.DebugToggleComposer;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import q2.SearchBarState;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes SearchBarKt.searchBar with the captured arguments.
public final class NavigationBarLambda implements Function2 {
    public final String query;
    /**
     * searchBar receives this callback. This class never calls it itself.
     */
    public final Function1 onQueryChange;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final SearchBarColors colors;
    /**
     * Passed by reference, so changes made to it inside searchBar are visible to whoever supplied
     * it.
     */
    public final SearchBarState state;
    public final DebugToggleComposer spec;
    public final boolean enabled;
    /**
     * Only forwarded and never called here.
     */
    public final Function0 onAction;
    public final int changedMask;
    public final int defaultMask;

    /**
     * Unboxing changed throws if it is null or not an Integer, even though its value is unused.
     * changedMask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7. defaultMask passes through as
     * captured.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        // The eleven captured values follow field order, then come the composer and the two masks.
        // searchBar's signature must keep this order.
        SearchBarKt.searchBar(query, onQueryChange, modifier, content, leadingIcon, trailingIcon, colors, state, spec, enabled, onAction, composer2, updatedChangedMask, defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * The thirteen parameters are each stored without checks, so nulls reach searchBar unchanged.
     */
    public NavigationBarLambda(String query, Function1 onQueryChange, Modifier modifier, ComposableLambdaImpl content, Function2 leadingIcon, Function2 trailingIcon, SearchBarColors colors, SearchBarState state, DebugToggleComposer spec, boolean enabled, Function0 onAction, int changedMask, int defaultMask) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.modifier = modifier;
        this.content = content;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.state = state;
        this.spec = spec;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
