/*
 * Returns the captured t2.d_2 item's text b inside its own Compose replace group, so the current
 * value is read on each call. The Integer argument must be non-null but is otherwise unused.
 */
package app.textaction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextValueLambda implements Function2 {
    public final t2.d_2 item;

    public TextValueLambda(t2.d_2 item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object builder, Object value) {
        Composer $composer = (Composer) builder;
        ((Integer) value).getClass();
        $composer.startReplaceGroup(666084174);
        String label = item.b;
        $composer.endReplaceGroup();
        return label;
    }
}
