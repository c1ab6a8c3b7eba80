/*
 * Creates, by kind, either a new content container that starts idle or a handler bound to the main
 * looper.
 */
package app.bag.welrazo;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import stateflow.StateContainer;

public final class MainHandlerFactory implements Function0 {
    public final int kind;

    public MainHandlerFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new StateContainer<>(ContentState.Idle.INSTANCE);
            default:
                // The handler posts to the main thread, whichever thread calls this factory.
                return new Handler(Looper.getMainLooper());
        }
    }
}
