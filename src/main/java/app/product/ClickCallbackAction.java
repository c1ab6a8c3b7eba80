/*
 * Binds a fixed string to a one-argument callback so it can be used where a no-argument action is
 * expected.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Action lambda: passes the stored string to the callback
public final class ClickCallbackAction implements Function0 {
    public final Function1 onClick;
    public final String message;

    public ClickCallbackAction(Function1 onClick, String message) {
        this.onClick = onClick;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The same message goes out on every call, and the callback's own result is discarded.
        onClick.invoke(message);
        return Unit.INSTANCE;
    }
}
