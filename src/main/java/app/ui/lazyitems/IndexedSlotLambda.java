/*
 * Restart lambda that reruns OnboardingScreenKt.TitleText for the captured owner and modifier. The
 * constructor takes the unused int before index, whereas TitleText receives index after the
 * composer and flags. invoke ignores its second argument and derives the flags from the constant
 * 1.
 */
package app.ui.lazyitems;

import app.models.Onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class IndexedSlotLambda implements Function2 {
    public final Onboarding owner;
    public final Modifier model;
    public final int index;

    public IndexedSlotLambda(Onboarding owner, Modifier model, int unused, int index) {
        this.owner = owner;
        this.model = model;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer typedComposer = (Composer) composer;
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.TitleText(owner, model, typedComposer, updatedFlag, index);
        return Unit.INSTANCE;
    }
}
