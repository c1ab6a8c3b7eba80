/*
 * Returns Unit for kind 0. For any other kind it returns a new SingletonSupplier wrapping
 * KeyFeature.Serializer.INSTANCE.
 */
package app.cms.ui;

import melvavex.models.KeyFeature;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import suppliers.SingletonSupplier;

public final class EmptyOrDefaultSupplier implements Function0 {
    public final int kind;

    public EmptyOrDefaultSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new SingletonSupplier is built on each call, so two calls return distinct
                // instances.
                return new SingletonSupplier(KeyFeature.Serializer.INSTANCE);
        }
    }
}
