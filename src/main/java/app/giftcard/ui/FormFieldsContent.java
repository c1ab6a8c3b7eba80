/*
 * Captures the twelve arguments of one GiftCardDetailsSheetKt.AddressFields call and replays them
 * when invoke receives a Composer. The incoming changed int is ignored in favour of a fixed mask
 * from updateChangedFlags. VoucherFormContent calls AddressFields directly with the same argument
 * shape.
 */
package app.giftcard.ui;

import app.dranoto.FormField;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldsContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final FormField titleStyle;
    public final String label;
    public final String message;
    public final FormField labelStyle;
    public final boolean enabled;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    public final Function1 onFourthChange;
    public final Function1 onFifthChange;

    /**
     * Parameters map to fields strictly in order: two strings, a FormField, two strings, a
     * FormField, the flag and five callbacks. The final int is not stored.
     */
    public FormFieldsContent(String str, String str2, FormField formField, String str3, String str4, FormField formField2, boolean z, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i) {
        this.title = str;
        this.subtitle = str2;
        this.titleStyle = formField;
        this.label = str3;
        this.message = str4;
        this.labelStyle = formField2;
        this.enabled = z;
        this.onFirstChange = function1;
        this.onSecondChange = function12;
        this.onThirdChange = function13;
        this.onFourthChange = function14;
        this.onFifthChange = function15;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The five callbacks keep their positions, so swapping two constructor arguments silently
        // swaps their slots in AddressFields.
        GiftCardDetailsSheetKt.AddressFields((this.title), (this.subtitle), (this.titleStyle), (this.label), (this.message), (this.labelStyle), (this.enabled), (this.onFirstChange), (this.onSecondChange), (this.onThirdChange), (this.onFourthChange), (this.onFifthChange), (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(918552577));
        return Unit.INSTANCE;
    }
}
