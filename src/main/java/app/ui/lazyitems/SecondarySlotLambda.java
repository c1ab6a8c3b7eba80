/*
 * Restart lambda that reruns OnboardingScreenKt.Screen with the captured owner and two callbacks.
 * invoke casts its first argument to Composer, never reads the second, and passes flags from
 * updateChangedFlags(1). The trailing constructor int is not kept.
 */
package app.ui.lazyitems;

import app.models.Onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondarySlotLambda implements Function2 {
    public final Onboarding owner;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public SecondarySlotLambda(Onboarding owner, Function0 onPrimary, Function0 onSecondary, int unused) {
        this.owner = owner;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer typedComposer = (Composer) composer;
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.Screen(owner, onPrimary, onSecondary, typedComposer, updatedFlag);
        return Unit.INSTANCE;
    }
}
