/*
 * Restarts PriceDropdownKt.CurrencyDropdown with the style config, index, two strings and boolean
 * flag captured at construction.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.slider.TextStyleConfig;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextFieldLambda implements Function2 {
    public final TextStyleConfig style;
    public final int index;
    public final String firstText;
    public final String secondText;
    public final int changed;
    public final boolean flag;

    public TextFieldLambda(TextStyleConfig textStyleConfig, int i, String str, String str2, boolean z, int i2) {
        this.style = textStyleConfig;
        this.index = i;
        this.firstText = str;
        this.secondText = str2;
        this.flag = z;
        // changed holds the caller's change bits; bit 0 is set on it before updateChangedFlags.
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PriceDropdownKt.CurrencyDropdown(this.style, this.index, this.firstText, this.secondText, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
