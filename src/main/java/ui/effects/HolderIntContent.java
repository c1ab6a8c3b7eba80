/*
 * Re-runs HolderIntEffect with the captured lifecycle owner, holder and content.
 */
package ui.effects;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HolderIntContent implements kotlin.jvm.functions.Function2 {

    public final androidx.lifecycle.LifecycleOwner owner;

    public final LifecycleHolder holder;

    public final kotlin.jvm.functions.Function1 content;

    /**
     * Changed mask of the original call; invoke ORs in 1 before updateChangedFlags, so 2 becomes 3
     * and 3 stays 3.
     */
    public final int flags;

    public HolderIntContent(androidx.lifecycle.LifecycleOwner owner, LifecycleHolder holder, kotlin.jvm.functions.Function1 content, int flags) {
        this.owner = owner;
        this.holder = holder;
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
        EffectsKt.HolderIntEffect(this.owner, this.holder, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
