/*
 * Re-runs KeyedEffect with the captured key, lifecycle owner and content.
 */
package ui.effects;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KeyedContent implements kotlin.jvm.functions.Function2 {

    public final Object key;

    public final androidx.lifecycle.LifecycleOwner owner;

    public final kotlin.jvm.functions.Function1 content;

    /**
     * The trailing int is discarded, so the changed mask built in invoke is always the fixed value
     * 1 passed through updateChangedFlags.
     */
    public KeyedContent(Object key, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1 content, int unused) {
        this.key = key;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EffectsKt.KeyedEffect(this.key, this.owner, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
