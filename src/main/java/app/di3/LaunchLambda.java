/*
 * Starts a coroutine in the captured scope each time it is called with two Floats. Only the first
 * Float reaches LaunchBody. invoke returns Unit at once, and the work runs later inside
 * LaunchBody.
 */
package app.di3;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import z1.h1_2;
import kotlinx.coroutines.BuildersKt;

public final class LaunchLambda implements kotlin.jvm.functions.Function2 {
    public final CoroutineScope scope;
    public final float density;
    public final h1_2 state;
    public final bb.g_2 callback;


    public LaunchLambda(CoroutineScope scope, float density, h1_2 state, bb.g_2 callback) {
        this.scope = scope;
        this.density = density;
        this.state = state;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object width, Object height) {
        float widthPx = (Float) width;
        ((Float) height).getClass();

        LaunchBody launchBody = new LaunchBody(widthPx, density, state, callback, null);
        // Mask 3 leaves context and start, the two nulls before launchBody, at their defaults.
        BuildersKt.launch$default(scope, null, null, launchBody, 3, null);
        return Unit.INSTANCE;
    }
}
