/*
 * Re-runs ScopedIntEffect with the captured lifecycle owner, effect key and content.
 */
package ui.effects;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScopedIntContent implements kotlin.jvm.functions.Function2 {

    public final androidx.lifecycle.LifecycleOwner owner;

    public final EffectKey dependency;

    public final kotlin.jvm.functions.Function1 content;

    /**
     * Changed mask of the original call; invoke sets its lowest bit before updateChangedFlags, so
     * 0 becomes 1.
     */
    public final int flags;

    public ScopedIntContent(androidx.lifecycle.LifecycleOwner owner, EffectKey dependency, kotlin.jvm.functions.Function1 content, int flags) {
        this.owner = owner;
        this.dependency = dependency;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // the unboxing throws.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EffectsKt.ScopedIntEffect(this.owner, this.dependency, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
