/*
 * Restart lambda that recomposes OnboardingScreenKt.SinglePane with the captured owner and size.
 * Each invoke casts the first argument to Composer, ignores the second, and passes flags derived
 * from the constant 1. The constructor's trailing int is dropped.
 */
package app.ui.lazyitems;

import app.models.Onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FloatSlotLambda implements Function2 {
    public final Onboarding owner;
    public final float size;

    public FloatSlotLambda(Onboarding owner, float size, int unused) {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer typedComposer = (Composer) composer;
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.SinglePane(owner, size, typedComposer, updatedFlag);
        return Unit.INSTANCE;
    }
}
