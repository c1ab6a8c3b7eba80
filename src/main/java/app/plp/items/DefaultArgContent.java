package app.plp.items;

/**
 * Wraps a content lambda and calls it with a fixed 0 rather than forwarding the caller's integer.
 */
public final class DefaultArgContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public DefaultArgContent(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        k3.o_2 composer = (k3.o_2) o;
        int changed = (Integer) o2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            Integer defaultChanged = 0;
            this.content.invoke(composer, defaultChanged);
        } else {
            composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
