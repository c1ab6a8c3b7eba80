/*
 * Each call launches a new DialogHandleCoroutine on the captured DialogHandle in the captured
 * CoroutineScope. It returns Boolean.TRUE at once, without waiting for that coroutine to complete.
 */
package app.slider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class ScopedAnimationAction implements Function0 {
    public final CoroutineScope scope$inlined;
    public final DialogHandle state$inlined;

    public ScopedAnimationAction(final DialogHandle state$inlined, final CoroutineScope scope$inlined) {
        this.scope$inlined = scope$inlined;
        this.state$inlined = state$inlined;
    }

    @Override
    public final Object invoke() {
        // The null second argument is what the coroutine object is built with here, before launch
        // receives it.
        final DialogHandleCoroutine coroutine = new DialogHandleCoroutine(this.state$inlined, null);
        BuildersKt.launch$default(this.scope$inlined, null, null, coroutine, 3, null);
        return Boolean.TRUE;
    }
}
