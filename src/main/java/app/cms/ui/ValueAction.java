/*
 * Does one of two things by kind: kind 0 resolves the value as a String and returns the result,
 * and any other kind runs the action stored in a quick-add ActionHolder and returns Unit.
 */
package app.cms.ui;

public final class ValueAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object value;

    public ValueAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return resolver.Resolver.resolve((String) this.value);
            default: {
                ((quickadd.ActionHolder) this.value).action.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
