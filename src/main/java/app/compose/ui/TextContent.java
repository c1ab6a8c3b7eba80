/*
 * Restart lambda that calls ContentKt.labeledItem again with its captured text, singleLine, label,
 * modifier, content and onClick, in the same argument order PreviewContent uses, together with its
 * stored flags.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class TextContent implements Function2 {

    public final String text;
    public final boolean singleLine;
    public final ContentState label;
    public final Modifier modifier;
    public final Function3 content;
    public final Function0 onClick;
    /**
     * Holds the caller's changed flags; only this value, never the composer's incoming one, feeds
     * the restart call.
     */
    public final int flags;

    public TextContent(String text, boolean singleLine, ContentState label, Modifier modifier, Function3 content, Function0 onClick, int flags) {
        this.text = text;
        this.singleLine = singleLine;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        final Composer composer = (Composer) p1;
        int changed = (Integer) p2;

        // flags | 1 always sets bit 0 before RecomposeScopeImplKt.updateChangedFlags, and the incoming changed value is discarded.
        changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        ContentKt.labeledItem(text, singleLine, label, modifier, content, onClick, composer, changed);

        return Unit.INSTANCE;
    }
}
