package app.barcode2;

import k3.MutableState2;

import app.plp.ScopeCancelLambda;

import kotlin.Unit;

import k3.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueSetLambda implements Function2 {
    public final boolean formId;
    public final MutableState2 programCode;

    public ValueSetLambda(boolean formId, MutableState2 programCode) {
        this.formId = formId;
        this.programCode = programCode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            String str = (String) this.programCode.getValue();
            Object remembered = composer.y();
            Object empty = Composer.a_2.a;
            // A new ScopeCancelLambda is made and handed to r only when y returns Composer.a_2.a;
            // otherwise the object from y goes to ManualEntryMessage.
            if (remembered == empty) {
                remembered = new ScopeCancelLambda(this.programCode, 1);
                composer.r(remembered);
            }
            // Unlike ScreenTextLambda, this passes the raw 48 without r1_2.d. str is read from
            // programCode on each pass.
            ManualEntryScreens.ManualEntryMessage(48, str, composer, (Function0) remembered, this.formId);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
