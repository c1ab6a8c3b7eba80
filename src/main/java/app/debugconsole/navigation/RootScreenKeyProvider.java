/*
 * Produces a new SingletonSerializer on every call, binding the given qualified name to the single
 * DebugConsoleScreens.Root instance with an empty annotation array.
 */
package app.debugconsole.navigation;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import serialization.SingletonSerializer;

public final class RootScreenKeyProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new SingletonSerializer<>("totalplatform.features.debugconsole.ui.navigation.DebugConsoleScreens.Root", DebugConsoleScreens.Root.INSTANCE, new Annotation[0]);
    }
}
