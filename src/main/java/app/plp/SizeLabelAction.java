/*
 * Zero-argument action with two uses chosen by kind. Kind 0 treats first as an optional index into
 * the string list in second and returns the selected label, or "Size" when no index is set. Any
 * other kind calls the Function1 in first with the HeroNavItem in second and returns Unit.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import java.util.List;

import navigation3.HeroNavItem;

public final class SizeLabelAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SizeLabelAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Integer index = (Integer) this.first;
                List list = (List) this.second;
                // Example: index 1 over ["S", "M", "L"] gives "M". A non-null index outside the
                // list makes get throw.
                return index != null ? (String) list.get(index.intValue()) : "Size";
            default:
                ((Function1) this.first).invoke((HeroNavItem) this.second);
                return Unit.INSTANCE;
        }
    }
}
