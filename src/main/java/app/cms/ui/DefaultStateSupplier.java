/*
 * Returns Unit for kind 0. For any other kind it returns a new SingletonSupplier wrapping the Fits
 * serializer instance.
 */
package app.cms.ui;

import melvavex.models.Fits;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import suppliers.SingletonSupplier;

public final class DefaultStateSupplier implements Function0 {
    public final int kind;

    public DefaultStateSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A fresh SingletonSupplier is created on every call rather than shared between
                // calls.
                return new SingletonSupplier(Fits.FitsSerializer.instance);
        }
    }
}
