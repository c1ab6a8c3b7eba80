/*
 * Returns the same Defaults.DEFAULT object on every call and creates nothing.
 */
package render2;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Defaults.DEFAULT;
    }
}
