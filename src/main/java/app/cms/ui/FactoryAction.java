/*
 * Returns a value chosen by kind on each call: Unit for 0, a new ValueHolder around the shared
 * SizeOption instance for 1, and a new EmptyHolder for any other kind.
 */
package app.cms.ui;

public final class FactoryAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public FactoryAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return new values.ValueHolder<>(melvavex.models.Favourite.SizeOption.Companion.instance);
            default:
                return new emptystate.EmptyHolder();
        }
    }
}
