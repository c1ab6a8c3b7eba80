/*
 * A no-op zero-argument callback: invoke does nothing and always returns Unit.
 */
package shoppingbag.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
