/*
 * Creates a new StringsSpec from the stored id, with 0 as its second argument, on every call.
 */
package layout;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {

    public final int id;

    public StateFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        return new StringsSpec(this.id, 0);
    }
}
