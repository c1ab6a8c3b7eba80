/*
 * Shows the stored message through the host each time it is invoked. The same message is sent on
 * every call.
 */
package app.product;

import screen.Host;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowMessageAction implements Function0 {
    public final Host host;
    public final String message;

    public ShowMessageAction(Host host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        host.showMessage(this.message);
        return Unit.INSTANCE;
    }
}
