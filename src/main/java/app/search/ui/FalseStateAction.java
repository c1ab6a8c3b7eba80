/*
 * Factory lambda that returns LocaleCompose.createMutableState(false) on every invoke.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;
import app.util2.LocaleCompose;

public final class FalseStateAction implements Function0 {
    @Override
    public final Object invoke() {
        return LocaleCompose.createMutableState(Boolean.FALSE);
    }
}
