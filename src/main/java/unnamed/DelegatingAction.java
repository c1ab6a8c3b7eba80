/*
 * A single no-argument function whose behaviour and target type both depend on kind. The target is
 * cast on every call, so a mismatched kind and target fail with ClassCastException.
 */
package unnamed;

import app.ui.components.FilterGroup;
import ex.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DelegatingAction implements Function0{
    public final int kind;

    public final Object target;

    public DelegatingAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
    }

    @Override
    public final Object invoke() {
    int kind = this.kind;
    switch (kind) {
    case 0: {
        // Kind 0 returns the group's current selection.
        return ((FilterGroup) this.target).getSelection();
    }
    case 1: {
        ((Function0) this.target).invoke();
        return Unit.INSTANCE;
    }
    default: {
        // Any kind other than 0 or 1 builds a new ScreenModel on every call from the owner's
        // lazily resolved dependency.
        screen.ScreenOwner owner = (screen.ScreenOwner) this.target;
        return new screen.ScreenModel((di.Dependency) ((Lazy) owner.dependency).getValue());
    }
    }
    }
}
