/*
 * Zero-argument supplier that returns the FiltersState copy field for kind 0. For any other kind
 * it returns the target itself, which must be an e4.e_2 or the cast throws.
 */
package unnamed;

import app.ui.components.FiltersState;
import kotlin.jvm.functions.Function0;

public final class ProviderThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((FiltersState) this.target).copy;
            default:
                return (e4.e_2) this.target;
        }
    }
}
