/*
 * Runs as a DisposableEffect body that binds a NavigationState to one dispatcher. It rejects a
 * state that is already bound, records the dispatcher on the state, passes the registry and
 * dispatcher to db.c_2.a, and returns a NavigationDisposer built from the dispatcher and the
 * state.
 */
package navigation;

import androidx.compose.runtime.DisposableEffectScope;

public final class NavigationRegistrar implements kotlin.jvm.functions.Function1 {
    public final ComposeNavigationEventDispatcher $handler;
    public final db.c_2 $registry;
    public final NavigationState $stateHolder;

    public NavigationRegistrar(NavigationState stateHolder, ComposeNavigationEventDispatcher handler, db.c_2 registry) {
        this.$stateHolder = stateHolder;
        this.$handler = handler;
        this.$registry = registry;
    }

    @Override
    public final Object invoke(Object p1) {
        DisposableEffectScope httpRunnable = (DisposableEffectScope) p1;
        NavigationState navigationState = this.$stateHolder;
        // The check comes before any write, so a second registration throws
        // IllegalArgumentException and leaves the existing binding untouched.
        if (navigationState.currentDispatcher != null) {
            throw new IllegalArgumentException(("NavigationEventState '" + navigationState + "' is already registered with a NavigationEventHandler '" + this.$handler + "'.").toString());
        }
        // The assignment precedes the registry call, so currentDispatcher is already set if that
        // call throws.
        navigationState.currentDispatcher = this.$handler;
        db.c_2.a(this.$registry, this.$handler);
        return new NavigationDisposer(this.$handler, this.$stateHolder);
    }
}
