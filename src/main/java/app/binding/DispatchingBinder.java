/*
 * One composable lambda class that renders either a labelled button or an onboarding banner,
 * depending on the kind chosen at construction. The constructor stores first and second as plain
 * Objects, so the caller must pair them correctly with kind: a String and a Function0 for kind 0,
 * and an Onboarding and a Modifier otherwise. invoke casts them back and calls the chosen
 * composable with the Composer taken from p1.
 */
package app.binding;

import app.models.Onboarding;

import app.ui.lazyitems.OnboardingScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class DispatchingBinder implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingBinder(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind selects which composable is rendered with the captured values.
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                String label = (String) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Kind 0 passes a mask derived from 385 through updateChangedFlags, while the
                // banner branch uses 1.
                ButtonKt.button(label, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                // For any other kind, first must be an Onboarding and second a Modifier.
                Onboarding onboarding = (Onboarding) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Composer bannerComposer = (Composer) p1;
                ((Integer) p2).getClass();
                OnboardingScreenKt.Banner(onboarding, modifier2, bannerComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
