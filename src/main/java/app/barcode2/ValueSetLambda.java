/*
 * Composable that shows the manual entry message for the text held in a MutableState. Its cancel
 * callback is kept in the composer's remembered values across recompositions, and it skips when
 * nothing changed.
 */
package app.barcode2;

import androidx.compose.runtime.MutableState;

import app.plp.ScopeCancelLambda;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueSetLambda implements Function2 {
    public final boolean formId;
    public final MutableState programCode;

    public ValueSetLambda(boolean formId, MutableState programCode) {
        this.formId = formId;
        this.programCode = programCode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Reading the state inside composition means a change to programCode recomposes this
            // body.
            String str = (String) this.programCode.getValue();
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new ScopeCancelLambda is made and handed to r only when y returns Composer.Companion.getEmpty();
            // otherwise the object from y goes to ManualEntryMessage.
            if (remembered == empty) {
                // The ScopeCancelLambda is built once for this call site and tied to programCode,
                // so later passes reuse it.
                remembered = new ScopeCancelLambda(this.programCode, 1);
                composer.updateRememberedValue(remembered);
            }
            // Flags are the fixed 48, and formId is passed last.
            ManualEntryScreens.ManualEntryMessage(48, str, composer, (Function0) remembered, this.formId);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
