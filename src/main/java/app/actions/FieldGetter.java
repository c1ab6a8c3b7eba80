/*
 * Returns the current value held in the host's data field each time it is invoked.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

public final class FieldGetter implements Function0 {
    public final SofaImage host;

    public FieldGetter(SofaImage sofaImage) {
        this.host = sofaImage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.host.data.value;
    }
}
