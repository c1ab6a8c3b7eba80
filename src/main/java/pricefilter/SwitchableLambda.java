/*
 * Restart body for two composables, picked by the kind each constructor sets. Kind 0 re-invokes
 * PriceFilterComponents.showPriceOptions with two ints, a list, two strings and a one-argument
 * callback. Kind 1 re-invokes BiometricEnableContentKt.biometricEnableContent with an int, a
 * biometric type, a label and two actions. The shared fields model, extra and callback are cast
 * back to the types the active kind stored.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.biometric.setup.BiometricEnableContentKt;

import app.biometrics.BiometricType;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SwitchableLambda implements Function2 {
    public final int kind;
    public final int primaryValue;
    public final String label;
    public final Object model;
    public final Object extra;
    /**
     * In kind 0 this is the second int for showPriceOptions; in kind 1 it holds the caller's
     * change bits, passed on with bit 0 set.
     */
    public final int secondaryValue;
    public final Function callback;

    /**
     * Kind 0 constructor; the price options call later gets a constant 1 for updateChangedFlags.
     */
    public SwitchableLambda(int i, int i2, List list, String str, String str2, Function1 function1, int i3) {
        this.kind = 0;
        this.primaryValue = i;
        this.secondaryValue = i2;
        this.model = list;
        this.label = str;
        this.extra = str2;
        this.callback = function1;
    }

    /**
     * Kind 1 constructor; extra holds the first action and callback the second, in the order
     * biometricEnableContent takes them.
     */
    public SwitchableLambda(int i, BiometricType biometricType, String str, Function0 function0, Function0 function02, int i2) {
        this.kind = 1;
        this.primaryValue = i;
        this.model = biometricType;
        this.label = str;
        this.extra = function0;
        this.callback = function02;
        this.secondaryValue = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The composer's changed argument, cast above, is not used; only bit 0 is passed
                // on through the constant 1.
                PriceFilterComponents.showPriceOptions(this.primaryValue, this.secondaryValue, (List) this.model, this.label, (String) this.extra, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the captured change bits are used, with bit 0 set to force the restarted
                // call.
                BiometricEnableContentKt.biometricEnableContent(this.primaryValue, (BiometricType) this.model, this.label, (Function0) this.extra, (Function0) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.secondaryValue | 1));
                return Unit.INSTANCE;
        }
    }
}
