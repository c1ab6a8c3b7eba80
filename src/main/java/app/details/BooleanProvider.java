/*
 * Each invoke creates a new mutable state seeded with the captured boolean; nothing is cached
 * between calls.
 */
package app.details;

import app.util2.LocaleCompose;

import kotlin.jvm.functions.Function0;

public final class BooleanProvider implements Function0 {
    public final boolean initialValue;

    public BooleanProvider(final boolean initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public final Object invoke() {
        return LocaleCompose.createMutableState(this.initialValue);
    }
}
