/*
 * Boolean callback that starts a coroutine in the captured scope. The coroutine runs
 * RenderBiometricPromptContinuation with that flag and the captured handler, activity, tag, key
 * and label, and onDone is called afterwards. launch returns without waiting for the coroutine, so
 * onDone may run before the coroutine completes.
 */
package app.biometricauth;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchOnToggleLambda implements Function1 {
    public final CoroutineScope scope;
    public final Function0 onDone;
    public final BiometricAuthHandler state;
    public final FragmentActivity fragment;
    public final String tag;
    public final String key;
    public final String label;

    public LaunchOnToggleLambda(CoroutineScope scope, Function0 onDone, BiometricAuthHandler state, FragmentActivity fragment, String tag, String key, String label) {
        this.scope = scope;
        this.onDone = onDone;
        this.state = state;
        this.fragment = fragment;
        this.tag = tag;
        this.key = key;
        this.label = label;
    }

    @Override
    public final Object invoke(Object param) {
        CoroutineScope captureScope = this.scope;
        Function0 captureDone = this.onDone;
        BiometricAuthHandler captureState = this.state;
        FragmentActivity captureFragment = this.fragment;
        String captureTag = this.tag;
        String captureKey = this.key;
        String captureLabel = this.label;
        // A non-Boolean param throws ClassCastException and a null one throws
        // NullPointerException. Either happens before the try block, so no coroutine is launched
        // and onDone is not called.
        boolean flag = ((Boolean) param).booleanValue();
        try {
            // EmptyCoroutineContext adds nothing to the scope's own context, and
            // CoroutineStart.DEFAULT schedules the coroutine at once.
            BuildersKt.launch(captureScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenderBiometricPromptContinuation(captureState, captureFragment, flag, captureTag, captureKey, captureLabel));
        } finally {
            // Sits in finally so onDone still runs if launch throws; any such exception still
            // propagates after it.
            captureDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
