/*
 * Re-renders ContentList on the captured EvvoRoViews instance with the item list, modifier, source
 * pair, theme, holder, four callbacks, locale data, strings spec, enabled flag and dismiss
 * callback, in the order the call needs. invoke casts its first argument to a Composer, unboxes
 * and drops the second, and passes a changed mask that does not depend on anything captured.
 */
package app.cms.ui;

import java.util.List;

/**
 * Calls ContentList on the captured EvvoRoViews instance with thirteen arguments in a fixed
 * positional order. Any reordering of fields or constructor parameters must keep that order in the
 * call.
 */
public final class DismissableContent implements kotlin.jvm.functions.Function2 {

    /**
     * Receiver of the ContentList call; if it is null, invoke throws NullPointerException.
     */
    public final EvvoRoViews state;

    public final List items;

    public final androidx.compose.ui.Modifier modifier;

    public final lang.Pair2 source;

    public final theme.ThemeSpec config;

    public final app.footer.SollaLix holder;

    public final kotlin.jvm.functions.Function3 onSelect;

    public final kotlin.jvm.functions.Function1 content;

    public final kotlin.jvm.functions.Function0 onClick;

    public final kotlin.jvm.functions.Function1 onItem;

    public final locale.LocaleDataProvider extra;

    public final layout.StringsSpec style;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * The trailing int is accepted but never stored, so it affects neither the arguments nor the
     * changed mask. onClick and onDismiss are both Function0, and content and onItem are both
     * Function1, so swapping either pair still compiles.
     */
    public DismissableContent(EvvoRoViews state, List items, androidx.compose.ui.Modifier modifier, lang.Pair2 source, theme.ThemeSpec config, app.footer.SollaLix holder, kotlin.jvm.functions.Function3 onSelect, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onItem, locale.LocaleDataProvider extra, layout.StringsSpec style, boolean enabled, kotlin.jvm.functions.Function0 onDismiss, int unused) {
        this.state = state;
        this.items = items;
        this.modifier = modifier;
        this.source = source;
        this.config = config;
        this.holder = holder;
        this.onSelect = onSelect;
        this.content = content;
        this.onClick = onClick;
        this.onItem = onItem;
        this.extra = extra;
        this.style = style;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // A fixed constant goes through updateChangedFlags, so every re-render passes ContentList
        // the same mask whatever the original call's flags were.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(32817);
        this.state.ContentList(this.items, this.modifier, this.source, this.config, this.holder, this.onSelect, this.content, this.onClick, this.onItem, this.extra, this.style, this.enabled, this.onDismiss, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
