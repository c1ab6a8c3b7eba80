/*
 * Kind 0 returns a ValueState's selection state; any other kind wraps the target in a new r3_2 on
 * each call.
 */
package unnamed;

import app.ui.components.ValueState;
import kotlin.jvm.functions.Function0;
import q2.r3_2;

public final class ValueProvider implements Function0{
    public final int kind;

    public final Object target;

    public ValueProvider(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
    }

    @Override
    public final Object invoke() {
    int kind = this.kind;
    switch (kind) {
    case 0: {
        return ((ValueState) this.target).selectionState;
    }
    default: {
        // Each call allocates a new wrapper, so results from separate calls are distinct objects.
        d2.w1_2 flow = (d2.w1_2) this.target;
        return new r3_2(flow);
    }
    }
    }
}
