/*
 * Restart lambda that reruns OnboardingScreenKt.ScrollableContent with the captured owner, two
 * callbacks and two floats. Each invoke casts the first argument to Composer, leaves the second
 * unread, and passes flags from updateChangedFlags(1). The width and height fields fill the
 * positions where ToggleContentLambda passes size and padding.
 */
package app.ui.lazyitems;

import app.models.Onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoFloatLambda implements Function2 {
    public final Onboarding owner;
    public final Function0 leading;
    public final Function0 trailing;
    public final float width;
    public final float height;

    public TwoFloatLambda(Onboarding owner, Function0 leading, Function0 trailing, float width, float height, int unused) {
        this.owner = owner;
        this.leading = leading;
        this.trailing = trailing;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer typedComposer = (Composer) composer;
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.ScrollableContent(owner, leading, trailing, width, height, typedComposer, updatedFlag);
        return Unit.INSTANCE;
    }
}
