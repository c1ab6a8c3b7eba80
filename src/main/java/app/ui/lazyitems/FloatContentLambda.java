/*
 * Compose restart lambda. Each invoke casts its first argument to Composer and forwards the five
 * captured values to OnboardingScreenKt.Content. The flags come from updateChangedFlags on the
 * constant 1.
 */
package app.ui.lazyitems;

import app.models.Onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Slot that calls Content again with the captured callbacks, width and buttons padding. The
 * trailing constructor int is not stored.
 */
public final class FloatContentLambda implements Function2 {
    public final Onboarding owner;
    public final Function0 leading;
    public final Function0 trailing;
    public final float width;
    public final float buttonsPadding;

    public FloatContentLambda(Onboarding owner, Function0 leading, Function0 trailing, float width, float buttonsPadding, int unused) {
        this.owner = owner;
        this.leading = leading;
        this.trailing = trailing;
        this.width = width;
        this.buttonsPadding = buttonsPadding;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer typedComposer = (Composer) composer;
        // The flags are derived from a constant, so the intFlag the caller passes is never read.
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingScreenKt.Content(owner, leading, trailing, width, buttonsPadding, typedComposer, updatedFlag);
        return Unit.INSTANCE;
    }
}
