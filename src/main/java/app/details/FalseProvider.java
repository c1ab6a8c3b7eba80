/*
 * Each invoke builds a new mutable state that starts at false.
 */
package app.details;

import app.util2.LocaleCompose;

import kotlin.jvm.functions.Function0;

public final class FalseProvider implements Function0 {
    public FalseProvider() {
    }

    @Override
    public final Object invoke() {
        return LocaleCompose.createMutableState((Object)Boolean.FALSE);
    }
}
