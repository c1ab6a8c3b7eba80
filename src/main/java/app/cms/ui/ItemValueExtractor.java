/*
 * Passes a ContentModule, received as an untyped argument, to its getType() and returns that
 * call's result.
 */
package app.cms.ui;

import app.cms.modules.ContentModule;
import kotlin.jvm.functions.Function1;

public final class ItemValueExtractor implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object module) {
        return ((ContentModule) module).getType();
    }
}
