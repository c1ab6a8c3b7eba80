/*
 * Restart lambda that calls ContentKt.contentList again with the modifier, label, content function
 * and flags it captured, inside whatever composer it is given.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class FlagsContent implements Function2 {

    public final Modifier modifier;
    public final ContentState label;
    public final Function1 content;
    public final int flags;

    /**
     * The flags argument is stored as given and passed as the last argument of contentList.
     */
    public FlagsContent(Modifier modifier, ContentState label, Function1 content, int i, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        final Composer composer = (Composer) p1;
        int changed = (Integer) p2;

        // changed always comes from RecomposeScopeImplKt.updateChangedFlags(1), not from the caller. The stored flags travel
        // separately as the last argument.
        changed = RecomposeScopeImplKt.updateChangedFlags(1);

        ContentKt.contentList(modifier, label, content, composer, changed, flags);

        return Unit.INSTANCE;
    }
}
