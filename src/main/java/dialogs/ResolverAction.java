/*
 * On each invoke, asks the captured StringsSpec for its strings and returns whatever resolve
 * yields, without caching the result.
 */
package dialogs;

import layout.StringsSpec;

public final class ResolverAction implements kotlin.jvm.functions.Function0 {
    public final StringsSpec $resolver;

    public ResolverAction(StringsSpec stringsSpec) {
        this.$resolver = stringsSpec;
    }

    @Override
    public final Object invoke() {
        return this.$resolver.strings().resolve();
    }
}
