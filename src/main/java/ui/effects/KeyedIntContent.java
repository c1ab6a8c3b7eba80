/*
 * Re-runs KeyedIntEffect with the captured key, lifecycle owner and content.
 */
package ui.effects;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KeyedIntContent implements kotlin.jvm.functions.Function2 {

    public final Object key;

    public final androidx.lifecycle.LifecycleOwner owner;

    public final kotlin.jvm.functions.Function1 content;

    /**
     * Kept from the original call and ORed with 1 in invoke, so 8 becomes 9 before
     * updateChangedFlags.
     */
    public final int flags;

    public KeyedIntContent(Object key, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1 content, int flags) {
        this.key = key;
        this.owner = owner;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Casting to Composer fails for any other type, and a null Integer fails when it is
        // unboxed on the next line.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EffectsKt.KeyedIntEffect(this.key, this.owner, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
