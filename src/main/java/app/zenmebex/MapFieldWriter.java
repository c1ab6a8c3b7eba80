/*
 * Keeps a navigation state, a navigation callback, a content lambda and a flags value so that
 * ZenmeBexContent can be run again with only a Composer supplied.
 */
package app.zenmebex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.nav.NavState;
import androidx.compose.runtime.Composer;

/**
 * Re-calls ZenmeBexContent with the captured state, handler and content. The second invoke argument
 * is ignored.
 */
public final class MapFieldWriter implements Function2 {
    public final NavState $state;
    public final Function1 $onNavigate;
    public final Function0 $content;
    public final int $$changed;

    public MapFieldWriter(NavState state, Function1 onNavigate, Function0 content, int changed) {
        $state = state;
        $onNavigate = onNavigate;
        $content = content;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so a stored 0 is passed
        // on as updateChangedFlags(1).
        ZenmeBexComposables.ZenmeBexContent($state, $onNavigate, $content, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
