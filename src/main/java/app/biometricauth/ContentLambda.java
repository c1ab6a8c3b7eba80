/*
 * Compose restart slot for the biometric login prompt. The constructor captures every argument the
 * prompt needs. Each invoke casts its first argument to Composer and forwards the captured values
 * unchanged to BiometricAuthHandler.renderBiometricPrompt. The second invoke argument is never
 * read.
 */
package app.biometricauth;

import androidx.fragment.app.FragmentActivity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import localedata.LocaleDataProvider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.webview3.AuthCommand;

public final class ContentLambda implements Function2 {
    public final BiometricAuthHandler state;
    public final FragmentActivity fragment;
    public final AuthCommand.ShowBiometricLoginPrompt item;
    public final Function0 onDismiss;
    public final String title;
    public final boolean enabled;
    public final CoroutineScope scope;
    public final String subtitle;
    public final String actionLabel;
    public final String tag;
    public final LocaleDataProvider settings;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public ContentLambda(BiometricAuthHandler state, FragmentActivity fragment, AuthCommand.ShowBiometricLoginPrompt item, Function0 onDismiss, String title, boolean enabled, CoroutineScope scope, String subtitle, String actionLabel, String tag, LocaleDataProvider settings, int unused) {
        this.state = state;
        this.fragment = fragment;
        this.item = item;
        this.onDismiss = onDismiss;
        this.title = title;
        this.enabled = enabled;
        this.scope = scope;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.tag = tag;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer typedComposer = (Composer) composer;
        // The flags come from updateChangedFlags on the fixed value 385, not from intFlag, so the
        // value the caller passes has no effect on what is handed on.
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(385);
        // Arguments keep the order in which the constructor captured them, with the composer and
        // the derived flags appended last.
        state.renderBiometricPrompt(fragment, item, onDismiss, title, enabled, scope, subtitle, actionLabel, tag, settings, typedComposer, updatedFlag);
        return Unit.INSTANCE;
    }
}
