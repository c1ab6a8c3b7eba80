/*
 * Re-runs BooleanEffect with the captured visibility, key, lifecycle owner and content.
 */
package ui.effects;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContent implements kotlin.jvm.functions.Function2 {

    /**
     * A boxed Boolean passed through as is, so null reaches BooleanEffect unchanged.
     */
    public final Boolean visible;

    public final Object key;

    public final androidx.lifecycle.LifecycleOwner owner;

    public final kotlin.jvm.functions.Function1 content;

    /**
     * Changed mask of the original call; the lowest bit is set before updateChangedFlags, so 6
     * becomes 7.
     */
    public final int flags;

    public BooleanContent(Boolean visible, Object key, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1 content, int flags) {
        this.visible = visible;
        this.key = key;
        this.owner = owner;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EffectsKt.BooleanEffect(this.visible, this.key, this.owner, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
