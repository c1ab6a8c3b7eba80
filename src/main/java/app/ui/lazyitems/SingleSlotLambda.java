/*
 * Restart lambda that recomposes OnboardingScreenKt.TrailingText for the captured owner. Its flags
 * come from updateChangedFlags on the constant 7. The incoming flag argument and the constructor
 * int are unused.
 */
package app.ui.lazyitems;

import app.models.Onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SingleSlotLambda implements Function2 {
    public final Onboarding owner;

    public SingleSlotLambda(Onboarding owner, int unused) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer typedComposer = (Composer) composer;
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(7);
        OnboardingScreenKt.TrailingText(owner, typedComposer, updatedFlag);
        return Unit.INSTANCE;
    }
}
