/*
 * Zero-argument action whose result depends on kind. Kind 0 returns Unit. Any other kind passes a
 * fully qualified enum class name and ApiVariant.values() to EnumLookup.lookup and returns what
 * that call gives back.
 */
package app.plp;

import kotlin.Unit;

import app.debugconsole.ApiVariant;

import enums.EnumLookup;

import kotlin.jvm.functions.Function0;

public final class EnvironmentTypeAction implements Function0 {
    public final int kind;

    public EnvironmentTypeAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return EnumLookup.lookup("totalplatform.features.debugconsole.ui.ApiEnvironmentType", ApiVariant.values());
        }
    }
}
