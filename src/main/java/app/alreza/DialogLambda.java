/*
 * Two callbacks in one class, chosen by kind. Kind 0 expects an AlreZaViewModel and may reset the
 * active realm. Any other kind expects a String key and returns ResourceLookup's value for it.
 */
package app.alreza;

import app.appcontrol.AppControlState;
import b30.ResourceLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public DialogLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The result of getRealmOrDefault is written back as the active realm only when
                // the router is inactive.
                if (!((AlreZaViewModel) captured).router.isActive()) {
                    AppControlState.INSTANCE.getClass();
                    AppControlState.setActiveRealm(AppControlState.getRealmOrDefault());
                }
                return Unit.INSTANCE;
            default:
                return ResourceLookup.lookup((String) captured);
        }
    }
}
