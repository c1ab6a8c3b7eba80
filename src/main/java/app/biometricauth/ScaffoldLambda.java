/*
 * Compose restart slot that redraws the save-sign-in prompt by passing the captured provider and
 * both callbacks to BiometricAuthHandler.renderSaveSignInPrompt. The flags come from the constant
 * 1. Neither the incoming flag argument nor the trailing constructor int is used.
 */
package app.biometricauth;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import localedata.LocaleDataProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final BiometricAuthHandler host;
    public final LocaleDataProvider header;
    public final Function0 content;
    public final Function0 footer;

    public ScaffoldLambda(BiometricAuthHandler host, LocaleDataProvider header, Function0 content, Function0 footer, int unused) {
        this.host = host;
        this.header = header;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer typedComposer = (Composer) composer;
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        host.renderSaveSignInPrompt(header, content, footer, typedComposer, updatedFlag);
        return Unit.INSTANCE;
    }
}
