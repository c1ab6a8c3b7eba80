/*
 * Each call launches a new CountDownCoroutine2 for the captured DialogHandle in the captured
 * CoroutineScope. It answers Boolean.TRUE straight away, without waiting for the launched
 * coroutine.
 */
package app.slider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class ScopedLaunchAction implements Function0 {
    public final CoroutineScope scope$inlined;
    public final DialogHandle state$inlined;

    public ScopedLaunchAction(final DialogHandle state$inlined, final CoroutineScope scope$inlined) {
        this.scope$inlined = scope$inlined;
        this.state$inlined = state$inlined;
    }

    @Override
    public final Object invoke() {
        final CountDownCoroutine2 coroutine = new CountDownCoroutine2(this.state$inlined, null);
        BuildersKt.launch$default(this.scope$inlined, null, null, coroutine, 3, null);
        return Boolean.TRUE;
    }
}
